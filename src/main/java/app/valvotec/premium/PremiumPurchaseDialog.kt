/*
 * Shows one BillingPlan in a full-screen dialog that cannot be cancelled. It fills the headline,
 * guideline, button and trial-day texts from the plan's flags, and starts billing through
 * SubscriptionViewModel when the subscribe button is tapped. The view model's resultLiveData then
 * hides the progress view, acknowledges purchases that are not yet acknowledged, or saves the
 * purchase paired with this plan. The binding is created in onCreateView and used from
 * onViewCreated, while window sizing waits for onStart, when the dialog window exists.
 */
package app.valvotec.premium

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.core.AcknowledgePurchasesCoroutine
import app.model.BillingPlan
import app.result.Result
import binding.PremiumPlanBinding
import kotlinx.coroutines.launch
import org.joda.time.Period
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.valvotec.R
import reflect.bridge.PlanText
import java.util.Locale

class PremiumPurchaseDialog(val product: BillingPlan) : DialogFragment() {
    val viewModel: SubscriptionViewModel by viewModel()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PremiumPlanBinding

    override fun getTheme(): Int {
        return R.style.Theme_IxveLio_DarkStatusBar
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog object comes from PremiumDialog instead of the default Dialog, so any
        // window behaviour it sets up is in effect here.
        return PremiumDialog(this, requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PremiumPlanBinding.inflate(inflater, container, false)
        // Back presses and outside taps leave the dialog open, so the close and view-all-plans
        // buttons call dismiss explicitly.
        dialog?.setCancelable(false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // With no dialog there is no window to style, so the method stops here.
        val dialog = dialog ?: return

        // Stretches the window over the whole screen with a transparent background.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to apply, and
        // LAYOUT_FULLSCREEN lets the content draw under the transparent status bar.
        with(dialog.window!!) {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
    }

    @SuppressLint("StringFormatMatches")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val header = getString(R.string.premium_detail_how)
        val greenPart = getString(R.string.premium_detail_free_trial)
        val rest = getString(R.string.premium_detail_work)

        // Builds header, newline, the free-trial phrase in green_400, then a space and the rest.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading onto the text appended after
        // it.
        val spannable = SpannableStringBuilder().apply {
            append("$header\n")
            append(greenPart, ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green_400)), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(" $rest")
        }
        binding.tvTitle.text = SpannedString(spannable)

        // The checks run in order: free trial, then a discount on a non-subscription plan, then
        // subscription, else cancel-anytime. A plan with both a trial and a discount gets the
        // trial text.
        binding.tvPurchaseGuideline.text =
            if (product.hasFreeTrial) {
                getString(
                    R.string.premium_plan_prompt_free_trial,
                    PlanText.formatPeriod(resources, product.freeTrialPeriod),
                    "${product.priceLabel} ${product.getTitle2().replaceFirstChar { it.lowercase(Locale.getDefault()) }}"
                )
            } else {
                if (product.hasDiscount && !product.isSubscription) {
                    getString(
                        if (product.introPriceCycles > 1) R.string.premium_plan_prompt_pay_as_you_go else R.string.premium_plan_prompt_pay_upfront,
                        product.price,
                        if (product.introPriceCycles > 1) PlanText.formatCycles(resources, product.introPeriod, product.introPriceCycles) else PlanText.formatPeriod(resources, product.introPeriod),
                        "${product.priceLabel}/${PlanText.formatPeriod(resources, product.subscriptionPeriod)}"
                    )
                } else {
                    if (product.isSubscription) {
                        getString(R.string.premium_plan_prompt_lifetime, product.price)
                    } else {
                        getString(R.string.premium_plan_prompt_cancel_anytime)
                    }
                }
            }

        // Uses the same precedence as the guideline: a trial wins over the subscription flag.
        binding.btnSubscribe.text = if (product.hasFreeTrial) {
            getString(R.string.premium_plan_subscribe_button_with_trial)
        } else if (product.isSubscription) {
            getString(R.string.premium_plan_purchase_button)
        } else {
            getString(R.string.premium_plan_subscribe_button)
        }

        // Parses freeTrialPeriod as an ISO-8601 period and sums only the days and weeks fields, so
        // P1W3D gives 3 + 1 * 7 = 10.
        binding.tvDayFinal.text = getString(
            R.string.premium_detail_day_x,
            (Period.parse(product.freeTrialPeriod).days + Period.parse(product.freeTrialPeriod).weeks * 7).toString()
        )

        binding.btnSubscribe.setOnClickListener {
            viewModel.launchBillingFlow(requireActivity(), product)
        }

        binding.tvTermAndPolicy.setOnClickListener {
            PlanClickLambda(this, 0).onClick(it)
        }

        binding.ibClose.setOnClickListener {
            dismiss()
        }

        binding.tvViewAllPlans.setOnClickListener {
            dismiss()
        }

        binding.tvSubscriptionAction.setOnClickListener {
            PlanClickLambda(this, 6).onClick(it)
        }

        // Bound to viewLifecycleOwner, so updates stop once the dialog's view is destroyed.
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Result.State.HideLoading -> {
                    binding.viewProgress.isVisible = false
                }
                is Result.State.PurchaseCompleted -> {
                    // Unacknowledged purchases are acknowledged on the fragment's lifecycleScope
                    // instead of being saved here; already acknowledged ones are saved with this
                    // plan at once.
                    if (it.purchase.isAcknowledged == false) {
                        lifecycleScope.launch {
                            AcknowledgePurchasesCoroutine(viewModel.subscriptionRepository, listOf(it.purchase))(this)
                        }
                    } else {
                        viewModel.saveSubscriptionState(it.purchase to product)
                    }
                }
                is Result.State.PurchaseUpdated -> {
                    // Only the first purchase of the update is paired with this plan and saved; a
                    // null list saves nothing.
                    it.purchases?.first()?.let { it1 -> viewModel.saveSubscriptionState(it1 to product) }
                }
                else -> {
                }
            }
        }
    }
}
