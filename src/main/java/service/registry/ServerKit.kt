/*
 * Maps each Class to one service instance, and getService throws if the class was never
 * registered.
 */
package service.registry

// 服务中心
object ServerKit {

    private val serverMap = mutableMapOf<Class<*>, Any>()

    fun <T> registerService(clazz: Class<T>, service: T) {
        serverMap[clazz] = service as Any
    }

    fun <T> getService(clazz: Class<T>): T {
        return (serverMap[clazz] ?: throw RuntimeException("$clazz is not register")) as T
    }
}
