/*
 * Each invocation calls getCompletionWindow on the held MealActivity.
 */
package com.ld.purchase.ui.activity

internal class RetryAction(
    private val mealActivity: MealActivity
) : () -> Unit {
    override fun invoke() {
        mealActivity.getCompletionWindow()
    }
}
