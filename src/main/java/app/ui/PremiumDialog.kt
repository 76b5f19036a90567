package app.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.PremiumBilling
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.DialogPremiumBenefitsBinding

/**
 * Offer of the premium version. The buy button hands this dialog to [onPurchaseClicked], which
 * starts the purchase flow; the price row stays hidden until [loadProductDetails] finds the
 * product. Nothing here changes the premium state.
 */
class PremiumDialog(
    private val dialogTitle: String,
    private val onPurchaseClicked: (Any?) -> Unit,
) : DialogFragment() {

    private var binding: DialogPremiumBenefitsBinding? = null

    /** The framework re-creates a restored dialog through this one; [onPurchaseClicked] is gone, so onCreate closes it. */
    constructor() : this("", {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewBinding = DialogPremiumBenefitsBinding.inflate(layoutInflater)
        binding = viewBinding
        viewBinding.benefitsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.priceLayout.visibility = View.GONE
        return MaterialAlertDialogBuilder(requireActivity())
            .setTitle(dialogTitle)
            .setView(viewBinding.root)
            .setPositiveButton(R.string.premium_buy) { _, _ -> onPurchaseClicked(this) }
            .setNegativeButton(R.string.button_cancel, null)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Waits (up to five seconds) for the premium product and shows its name in the price row. */
    suspend fun loadProductDetails() {
        val details = PremiumBilling.findInAppProduct(5000L) ?: return
        val viewBinding = binding ?: return
        viewBinding.priceText.text = details.name
        viewBinding.priceLayout.visibility = View.VISIBLE
    }
}
