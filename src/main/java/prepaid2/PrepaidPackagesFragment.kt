/*
 * Shows prepaid packages passed in through fragment arguments as a product list and routes the
 * user on to detail and basket screens. newInstance stores the products in a Bundle, and
 * onViewCreated reads them back, maps each one to a ProductItem for ProductAdapter and keeps the
 * mapped copies in productItems. Taps, and any pending deep link saved in the presenter's storage,
 * open ProductDetailActivity under request code 51. onActivityResult then opens the basket when
 * the agreement request succeeds, or clears the basket through the presenter when the agreement is
 * cancelled or the detail screen returns no data. The presenter starts when the view is created
 * and stops when it is destroyed.
 */
package prepaid2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ProgressListBinding3
import com.peldelia.core.BaseFragment
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.Product
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.home.ProductAdapter
import com.peldelia.ui.main.home.ProductAdapter.ProductItem
import com.peldelia.ui.main.order.basket.BasketActivity
import com.peldelia.ui.main.order.product.ProductDetailActivity

class PrepaidPackagesFragment : BaseFragment<PrepaidPackagesPresenter>(), PrepaidPackagesView {

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProgressListBinding3
    /**
     * Host context captured in onAttach, and nullable because it is unset before attachment.
     */
    private var mContext: Context? = null
    private var progressBarDialog: Dialog? = null
    /**
     * Mapped items from the arguments list, refilled on every view creation and handed to
     * BasketActivity after the agreement result.
     */
    private val productItems = ArrayList<ProductItem>()

    companion object {
        private const val ARG_PREPAID_PACKAGES = "ARG_PREPAID_PACKAGES"
        // Request code checked in onActivityResult; product detail screens use the separate
        // literal 51.
        private const val REQ_CODE_PREPAID_AGREEMENT = 1

        // Packs the products into the arguments so they are restored with the fragment instead of
        // being passed through a constructor.
        fun newInstance(prepaidPackages: ArrayList<Product>): PrepaidPackagesFragment {
            val fragment = PrepaidPackagesFragment()
            // A capacity of one matches the single list stored.
            val args = Bundle(1)
            args.putParcelableArrayList(ARG_PREPAID_PACKAGES, prepaidPackages)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with presenter.onStart in onViewCreated, so the presenter's work ends with the
        // view rather than with the fragment.
        presenter.onStop()
    }

    override fun createPresenter(): PrepaidPackagesPresenter {
        return PrepaidPackagesPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProgressListBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onStart()

        // Null if the fragment was created without newInstance; the map below then yields null and
        // orEmpty gives the adapter an empty list.
        val packages = requireArguments().getParcelableArrayList<Product>(ARG_PREPAID_PACKAGES)

        // Each Product becomes a ProductItem whose id is the product name and whose name is its
        // desc, with the bundle and discount-display flags set to false; both the item click and
        // the detail click open ProductDetailActivity for the tapped item under code 51, so their
        // results reach the same branch of onActivityResult.
        binding.recyclerView.adapter =
            ProductAdapter(
                packages?.map { p ->
                    ProductItem(
                        id = p.name,
                        name = p.desc,
                        image = p.image,
                        price = p.price,
                        false,
                        isOtherBrandDeposit = p.showDeposit,
                        unitType = p.unitType,
                        maxCount = p.maxOrderCount,
                        longDesc = p.longDesc.toString(),
                        usageText = p.usageText.toString(),
                        recommendedProducts = p.recommendedProducts,
                        isBundle = false,
                        oldPrice = p.oldPrice,
                        indirimOrani = p.indirimOrani,
                        indirimGoster = false
                    )
                }?.also {
                    // Clearing first keeps items from doubling when the view is recreated, so two
                    // creations from a three-product list still leave three entries.
                    productItems.clear()
                    productItems.addAll(it)
                }.orEmpty(),
                true,
                { _, productItem, _, _ ->
                    startActivityForResult(
                        ProductDetailActivity.createIntent(
                            requireContext(),
                            productItem,
                            null,
                            true
                        ),
                        51
                    )
                },
                showPrepaidFragmentProduct = true,
                triggerOnItemViewClick = true,
                productDetailClickListener = { _: String, productItem, _ ->
                    startActivityForResult(
                        ProductDetailActivity.createIntent(
                            requireContext(),
                            productItem,
                            null,
                            true
                        ), 51
                    )
                }
            )

        initProgressDialog()

        // Opens the product a pending deep link points to once the list is attached, then clears the link
        if (!binding.recyclerView.isAttachedToWindow) {
            // Runs the deep-link check on first attach, and the listener removes itself so later
            // re-attachments do not reopen the product.
            binding.recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    binding.recyclerView.removeOnAttachStateChangeListener(this)
                    // A product matches only when both its name and its unit type equal the stored
                    // values; for example, a stored name X with unit box skips product X in unit
                    // piece.
                    if((presenter.storage.deeplinkProduct.length != 0)){
                        packages!!.forEach {
                            if(it.name == presenter.storage.deeplinkProduct){
                                if(it.unitType == presenter.storage.deeplinkUnit){
                                    val productItem = ProductItem(
                                        id = it.name,
                                        name = it.desc,
                                        image = it.image,
                                        price = it.price,
                                        false,
                                        isOtherBrandDeposit = it.showDeposit,
                                        unitType = it.unitType,
                                        maxCount = it.maxOrderCount,
                                        longDesc = it.longDesc.toString(),
                                        usageText = it.usageText.toString(),
                                        recommendedProducts = it.recommendedProducts,
                                        isBundle = false,
                                        oldPrice = it.oldPrice,
                                        indirimOrani = it.indirimOrani,
                                        indirimGoster = false
                                    )
                                    // Opened under code 51, so closing the detail screen without
                                    // data clears the basket in onActivityResult.
                                    startActivityForResult(ProductDetailActivity.createIntent(requireContext(), productItem,null,true), 51)
                                    // Clearing both stored values stops the same link from opening
                                    // again on a later view creation.
                                    presenter.storage.deeplinkProduct = ""
                                    presenter.storage.deeplinkUnit = ""
                                }
                            }
                        }
                    }
                }

                // Nothing to undo on detach.
                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }else{
            // The view is already attached, so the same deep-link matching runs at once instead of
            // waiting for the listener.
            if((presenter.storage.deeplinkProduct.length != 0)){
                packages!!.forEach {
                    if(it.name == presenter.storage.deeplinkProduct){
                        if(it.unitType == presenter.storage.deeplinkUnit){
                            val productItem = ProductItem(
                                id = it.name,
                                name = it.desc,
                                image = it.image,
                                price = it.price,
                                false,
                                isOtherBrandDeposit = it.showDeposit,
                                unitType = it.unitType,
                                maxCount = it.maxOrderCount,
                                longDesc = it.longDesc.toString(),
                                usageText = it.usageText.toString(),
                                recommendedProducts = it.recommendedProducts,
                                isBundle = false,
                                oldPrice = it.oldPrice,
                                indirimOrani = it.indirimOrani,
                                indirimGoster = false
                            )
                            startActivityForResult(ProductDetailActivity.createIntent(requireContext(), productItem,null,true), 51)
                            presenter.storage.deeplinkProduct = ""
                            presenter.storage.deeplinkUnit = ""
                        }
                    }
                }
            }
        }
    }

    private fun initProgressDialog() {
        // Built by MainActivity's helper against the host activity and stored in
        // progressBarDialog.
        progressBarDialog = MainActivity.buildProgressDialog(requireActivity())
    }

    /**
     * Passed to BasketActivity together with productItems when the agreement request returns OK.
     */
    private var calculatedOrder: CalculatedOrder? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Agreement accepted: opens the basket with the calculated order and the mapped
            // product list.
            requestCode == REQ_CODE_PREPAID_AGREEMENT && resultCode == Activity.RESULT_OK -> {
                startActivity(
                    BasketActivity.createIntent(
                        requireContext(),
                        calculatedOrder!!,
                        productItems,
                        true
                    )
                )
            }
            // Agreement cancelled: the basket is cleared through the presenter's AuthStore.
            requestCode == REQ_CODE_PREPAID_AGREEMENT && resultCode == Activity.RESULT_CANCELED -> {
                presenter.authManager.clearBasket()
            }
            // Product detail closed without returning data
            requestCode == 51 && data == null -> {
                presenter.authManager.clearBasket()
            }
        }
    }
}
