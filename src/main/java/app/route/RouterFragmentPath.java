/*
 * Holds route path strings for page fragments, grouped by module in nested final classes. Each
 * public path is the module prefix plus a page segment, e.g. "/module_mine" + "/mine" gives
 * "/module_mine/mine". Private constructors leave INSTANCE as each group's only object.
 */
package app.route;

public final class RouterFragmentPath {

    public static final class Home {
        private static final String HOME = "/module_main_home";
        public static final String PAGER_HOME = HOME + "/home";
        public static final Home INSTANCE = new Home();

        private Home() {
        }
    }

    public static final class Mine {
        private static final String MINE = "/module_mine";
        public static final String PAGER_MINE = MINE + "/mine";
        public static final Mine INSTANCE = new Mine();

        private Mine() {
        }
    }

    public static final class Purchase {
        private static final String PURCHASE = "/module_purchase";
        public static final String PAGER_PURCHASE_PAY = PURCHASE + "/purchase_pay";
        public static final Purchase INSTANCE = new Purchase();

        private Purchase() {
        }
    }
}
