/*
 * Lazily creates one shared instance, taking the class lock only while the instance is still null.
 */
package app.network2;

public class AppSingleton {
    private static AppSingleton instance;

    // 私有构造函数，防止外部实例化
    private AppSingleton() {
    }

    // 获取单例实例的方法
    public static AppSingleton getInstance() {
        if (instance == null) {
            // 双重检查锁定（Double-Checked Locking）
            synchronized (AppSingleton.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new AppSingleton();
                }
            }
        }
        return instance;
    }
}
