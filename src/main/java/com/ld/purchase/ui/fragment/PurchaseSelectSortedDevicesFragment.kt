/*
 * Lists the user's cloud phones of one card type so that some can be picked for renewal. initView
 * wires a YunPhoneListPresenter into the view model and fills the RecyclerView, whose header is an
 * AndroidVersionView. updateView loads card types into rgType and passes the checked types on to
 * that header. Picking a type in the header sets cardType and calls refreshDevices, which clears
 * every selection and requests a new list. The YunPhoneListContract.View callbacks getYunPhone and
 * getYunPhoneError then receive the result. selectedCount has to stay equal to the number of items
 * flagged isSelected, because the select-all box and the count label both depend on it.
 */
package com.ld.purchase.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import bus.RxBus
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.ui.ViewBindingFragment
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_common.bean.CardTypeOrder
import com.ld.lib_common.bean.PhoneRsp
import com.ld.purchase.R
import com.ld.purchase.adapter.CommonDeviceAdapter
import com.ld.purchase.databinding.PurchaseSelectSortedDevicesFragmentBinding
import com.ld.purchase.mvp.contract.YunPhoneListContract
import com.ld.purchase.view.AndroidVersionView
import com.ld.purchase.view.OnCardTypeChangeListener
import com.ld.purchase.viewmodel.PurchaseSelectSortedDevicesViewModel
import navigator.AgreementNavigator
import presenter.YunPhoneListPresenter
import report.Analytics

class PurchaseSelectSortedDevicesFragment :
    ViewBindingFragment<PurchaseSelectSortedDevicesViewModel, PurchaseSelectSortedDevicesFragmentBinding>(PurchaseSelectSortedDevicesFragmentBinding::inflate),
    YunPhoneListContract.View {

    /**
     * Stays null until a String arrives on RxBus event 79, and is passed to loadCardTypes each
     * time updateView runs.
     */
    private var defaultIp: String? = null

    /**
     * Every path that changes item isSelected flags also updates this count, so it always equals
     * the number of selected items.
     */
    private var selectedCount = 0


    private var androidVersionView: AndroidVersionView? = null
    /**
     * Sent with each list request, and replaced whenever the header reports a newly chosen type.
     */
    private var cardType = 33
    private val deviceList = mutableListOf<PhoneRsp.RecordsBean>()

    private val defaultAdapter: CommonDeviceAdapter by lazy {
        CommonDeviceAdapter(true, false, true, getString(R.string.common_choose_device))
    }

    override fun initView(savedInstanceState: Bundle?) {
        initConfig()
    }

    private fun initConfig() {
        //云机列表
        mViewModel.setPresenter(YunPhoneListPresenter(this))
        with(defaultAdapter) {
            setPageName(requireActivity().javaClass.simpleName)
        }
        mBinding.rcyDefault.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = defaultAdapter
        }
        // The parent is given only so the layout gets layout params, since attachToRoot is false.
        // Only the systemVersion view found inside it is added as a header, not headerView itself.
        val headerView: View = LayoutInflater.from(requireContext()).inflate(
            R.layout.purchase_select_change_head,
            mBinding.rcyDefault.parent as ViewGroup,
            false
        )
        androidVersionView = headerView.findViewById(R.id.systemVersion)
        androidVersionView?.let {
            defaultAdapter.addHeaderView(it)
        }

        initListener()
        updateView()
    }


    private fun updateView() {
        // A count of zero or below shows the empty layout.
        if (BaseApplication.totalPhoneNumber > 0) {
            mBinding.llEmpty.visibility = View.GONE
        } else {
            mBinding.llEmpty.visibility = View.VISIBLE
        }
        mBinding.rgType.setOnCheckedCallback { cardTypeOrder, s ->
            androidVersionView?.updateTypes(cardTypeOrder.types, s)
        }
        mBinding.rgType.loadCardTypes(defaultIp, true, false)
    }

    private fun initListener() {
        androidVersionView?.setOnChangeListener(object : OnCardTypeChangeListener {
            override fun onChange(v: View?, typesBean: CardTypeOrder.TypesBean?) {
                typesBean?.let {
                    cardType = it.cardType
                    refreshDevices()
                }
            }
        })
        defaultAdapter.setOnItemClickListener { adapter, view, position ->
            LogUtils.log("点击位置", position.toString() + "")
            // Ignores a position that falls outside the current data.
            if (defaultAdapter.data.size > position) {
                val bean = defaultAdapter.data[position]
                // The count is adjusted from the old flag before the flag is flipped on the next
                // line.
                selectedCount = if (bean.isSelected) selectedCount - 1 else selectedCount + 1
                bean.isSelected = !bean.isSelected
                // Adapter positions include the header rows. With one header, data position 0 is
                // redrawn at adapter position 1.
                defaultAdapter.notifyItemChanged(position + defaultAdapter.headerLayoutCount)
                // The select-all box is checked only when every data item is selected. For
                // example, with 3 devices and 1 header, itemCount is 4, so the box turns on when
                // selectedCount reaches 3.
                mBinding.defaultIp.isChecked =
                    if (selectedCount == defaultAdapter.itemCount - defaultAdapter.headerLayoutCount) true else false
                resetView(selectedCount, mBinding.tvDefaultNum)
            }
        }
        // Reads the checked state that the click has just set, then copies it to every item.
        mBinding.defaultIp.setOnClickListener {
            defaultAdapter.data.forEach {
                it.isSelected = mBinding.defaultIp.isChecked
            }
            selectedCount = if (mBinding.defaultIp.isChecked) defaultAdapter.data.size else 0
            defaultAdapter.notifyDataSetChanged()
            resetView(selectedCount, mBinding.tvDefaultNum)


        }

        mBinding.sure.setOnClickListener {
            val selectedPhoneList = mutableListOf<PhoneRsp.RecordsBean>()
            defaultAdapter.data.forEach {
                if (it.isSelected) {
                    selectedPhoneList.add(it)
                }
            }
            // A selection of more than 500 returns early, so no navigation happens and the
            // analytics event is not sent.
            if (selectedPhoneList.size > 500) {
                showToast(getString(R.string.purchase_renew_max_limit))
                return@setOnClickListener
            }
            if (selectedPhoneList.size > 0) {
                val first = selectedPhoneList[0]
                val strb = StringBuilder()
                selectedPhoneList.map {
                    strb.append(it.deviceId)
                    strb.append(",")
                }
                if (!TextUtils.isEmpty(strb)) {
                    val id = strb.substring(0, strb.length - 1)
                    // Passes the details of the first selected device, together with all the
                    // joined ids and the selection count.
                    AgreementNavigator.startRenew(
                        first.cardType,
                        first.alias,
                        first.deviceId,
                        first.note,
                        first.formatDeviceEndTime,
                        id,
                        selectedPhoneList.size
                    )
                }
            } else {
                showToast(getString(R.string.common_toast_choose_device1))
            }
            // Sent both after navigating and after the empty-selection toast.
            Analytics.onEvent("renewalPageOneConfirm_click")
        }

        mBinding.tvToBuy.setOnClickListener {
            // Posts event 78 with an empty payload; this fragment does not handle that event
            // itself.
            RxBus.getDefault().post(78, "")
        }
    }


    override fun initViewObservable() {
        // A payload that is not a String is ignored. A String replaces defaultIp and reloads the
        // card types.
        addDisposable(RxBus.observe(79).onNext {
            if (it is String) {
                defaultIp = it
                updateView()
            }
        }.build())
        addDisposable(RxBus.observe(80).onNext {
            updateView()
        }.build())
    }

    private fun refreshDevices() {
        showLoading("", true)
        // The list is about to be replaced, so the select-all state, item selections, count and
        // label are cleared first.
        mBinding.defaultIp.isChecked = false
        defaultAdapter.data.forEach {
            it.isSelected = false
        }
        defaultAdapter.notifyDataSetChanged()
        selectedCount = 0
        resetView(selectedCount, mBinding.tvDefaultNum)
        // Asks for the list for the current cardType; the reply comes back through getYunPhone or
        // getYunPhoneError.
        mViewModel.loadPhoneList(1000, cardType, -1)
    }

    /**
     * Shows "(n)" only when the count is positive, and blank text otherwise.
     */
    private fun resetView(selectedCount: Int, tvDefaultNum: TextView) {
        if (selectedCount > 0) {
            tvDefaultNum.text = "($selectedCount)"
        } else {
            tvDefaultNum.text = ""
        }
    }

    /**
     * Only hides the loading indicator; the list stays as refreshDevices left it, with all
     * selections cleared.
     */
    override fun getYunPhoneError(state: String?, message: String?, uid: String?) {
        hideLoading()
    }

    override fun initData() {
    }

    /**
     * Fills deviceList with the records and hands that same list to the adapter. New records start
     * unselected here only if the records themselves arrive that way.
     */
    override fun getYunPhone(yunPhone: PhoneRsp?) {
        yunPhone?.records?.let {
            deviceList.clear()
            for (bean in it) {
                deviceList.add(bean)
            }
            if (deviceList.size > 0) {
                mBinding.rcyDefault.visibility = View.VISIBLE
                defaultAdapter.setList(deviceList)
            } else {
                // An empty records list clears the adapter without setting the empty view; a null
                // response or null records sets it below.
                defaultAdapter.setList(null)
            }
        } ?: run {
            defaultAdapter.setList(null)
            defaultAdapter.setEmptyView(
                createEmptyView(
                    com.ld.lib_common.R.mipmap.common_ic_empty_device, R.color.common_white
                )
            )
        }
        hideLoading()
    }


}
