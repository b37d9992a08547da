/*
 * Tracks a package's subscription with a target status and an actual status, using the STATUS
 * constants 1 and 2, although nothing enforces those values. Equality and hashCode depend only on
 * the name and the target status. As a result, entries that differ only in actual status collide
 * in a HashSet or HashMap.
 */
package app.push.notification;

public class SubscribeAppInfo {
    public static final int STATUS_SUBSCRIBED = 1;
    public static final int STATUS_UNSUBSCRIBED = 2;

    private String name;
    private int targetStatus;
    private int actualStatus;

    public SubscribeAppInfo(String packageName, int targetStatus, int actualStatus) {
        this.name = packageName;
        this.targetStatus = targetStatus;
        this.actualStatus = actualStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String packageName) {
        this.name = packageName;
    }

    public int getTargetStatus() {
        return targetStatus;
    }

    public void setTargetStatus(int targetStatus) {
        this.targetStatus = targetStatus;
    }

    public int getActualStatus() {
        return actualStatus;
    }

    public void setActualStatus(int actualStatus) {
        this.actualStatus = actualStatus;
    }

    @Override
    public int hashCode() {
        // Example: a null name with targetStatus 1 gives 31 + 0 = 31, then 31 * 31 + 1 = 962.
        int result = 31 + ((name == null) ? 0 : name.hashCode());
        result = 31 * result + targetStatus;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // base-class instance.
        if (getClass() != obj.getClass()) {
            return false;
        }
        SubscribeAppInfo other = (SubscribeAppInfo) obj;
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        return targetStatus == other.targetStatus;
    }

    @Override
    public String toString() {
        return "SubscribeAppInfo [mName=" + name + ", mTargetStatus=" + targetStatus + ", mActualStatus=" + actualStatus + "]";
    }
}
