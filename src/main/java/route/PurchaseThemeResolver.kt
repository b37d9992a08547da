package route

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.blankj.utilcode.util.ActivityUtils
import com.ld.pay.LDPayActivity
import com.ld.pay.entry.ChargeInfo
import com.ld.pay.view.CouponListAdapter

/**
 * The coupon page's confirm (pay coupons, MyCouponFragment): hands the picked coupon back to the pay
 * screen as its own coupon list does (CouponListAdapter: LDPayActivity brought to the front with the
 * coupon under KEY_SELECT_COUPON), which closes the coupon page.
 */
object PurchaseThemeResolver {

    fun resolve(coupon: ChargeInfo.Coupons?) {
        val top: Activity = ActivityUtils.getTopActivity() ?: return
        val intent = Intent(top, LDPayActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(CouponListAdapter.KEY_SELECT_COUPON, coupon as Parcelable?)
        top.startActivity(intent)
        top.finish()
    }
}
