/*
 * Builds the three main-screen fragments: each getter asks ARouter for a path, and
 * checkNullFragment turns a missing result into a reflectively created fragment of a fixed class
 * name or, failing that, an EmptyFragment, so callers always receive a non-null Fragment.
 */
package app.route

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.ld.lib_base.ui.EmptyFragment

class FragmentArouterHelper {
    companion object {

        /**
         * 创建fragment
         */
        @JvmStatic
        fun getHomeFragment(): Fragment {
            // A null from navigation() is kept by the nullable cast and handled by the fallback
            // instead of throwing.
            return checkNullFragment(ARouter.getInstance().build("/module_main_home/home").navigation() as Fragment?,  "com.ld.yunphone.fragment.HomeFragment");
        }

        @JvmStatic
        fun getPurchaseFragment(): Fragment {
            return checkNullFragment(ARouter.getInstance().build("/module_purchase/purchase_pay").navigation() as Fragment?,  "com.ld.purchase.ui.fragment.PurchasePayFragment");
        }

        @JvmStatic
        fun getMineFragment(): Fragment {
            return checkNullFragment(ARouter.getInstance().build("/module_mine/mine").navigation() as Fragment?, "com.ld.mine.ui.fragment.MineFragment");
        }

        /**
         * Any exception from loading, constructing or casting the named class is printed and
         * swallowed, ending in EmptyFragment.
         */
        private fun checkNullFragment(fragment: Fragment?, className: String?): Fragment {
            if (fragment != null) {
                return fragment;
            } else {
                try {
                    if (className !== null) {
                        return Class.forName(className).newInstance() as Fragment;
                    } else {
                        return EmptyFragment();
                    }
                } catch (e: Exception) {
                    e.printStackTrace();
                }
                return EmptyFragment();
            }
        }
    }

}
