/*
 * Lets the user pick an intended car for an auto show period and submit it. The launching intent
 * supplies the period id, city id and ticket flag. Tapping the car field opens the brand picker
 * for a result, and onActivityResult stores the chosen brand and style and enables the submit
 * button. Submitting fires two view-model requests. A successful save posts
 * HasIntentionCarEvent(1), opens MyAutoShowActivity for the period and closes this screen.
 */
package com.misaza.app.ui.autoshow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.rxbus.HasIntentionCarEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.util.EventUtil
import com.misaza.app.util.nullToEmpty

class AutoShowSelectCarActivity : BaseActivity() {

    companion object {
        fun createIntent(
            context: Context,
            periodsId: String,
            cityId: Int,
            hasTicket: Int
        ): Intent {
            return Intent(
                context,
                AutoShowSelectCarActivity::class.java
            ).apply {
                putExtra("periodsId", periodsId)
                putExtra("cityId", cityId)
                putExtra("hasTicket", hasTicket)
            }
        }
    }

    /**
     * brandId and styleId keep these defaults until the brand picker returns RESULT_OK.
     */
    private var brandId = 0
    private var cityId = 0
    private var styleId = ""
    private var periodsId = ""
    /**
     * -1 marks a missing extra; only the value 1 shows the red hint.
     */
    private var hasTicket = -1

    private val viewModel: MyAutoShowViewModel by lazy {
        ViewModelProviders.of(this).get(MyAutoShowViewModel::class.java)
    }

    /**
     * Only a successful result does anything; other states, including errors, leave the screen
     * open with no message.
     */
    private fun queryApplyStatus() {
        val intentionSaveData = viewModel.getIntentionSaveData(periodsId,brandId,styleId)
        intentionSaveData?.observe(this,{
            if (it.isSuccess){
                RxBus.getInstance().post(HasIntentionCarEvent(1))
                val intent=MyAutoShowActivity.createIntent(this,periodsId)
                startActivity(intent)
                finish()
            }
        })
    }
    private fun submitApply() {
        // periodsId and styleId must hold decimal integers here, since Kotlin's toInt throws
        // NumberFormatException for any other text.
        val applyData = viewModel.getCarShowData(periodsId.toInt(), cityId, "app_myperiods_apply",  brandId, styleId.toInt())
        applyData?.observe(this, {
            // 结果未使用
        })
    }

    private fun initViews() {
        findViewById<TextView>(R.id.tv_title).text = "我的车展"
        periodsId = intent.getStringExtra("periodsId") ?: ""
        cityId = intent.getIntExtra("cityId", 0)
        hasTicket = intent.getIntExtra("hasTicket", -1)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        if (hasTicket==1){
            findViewById<ImageView>(R.id.iv_red_hint).visibility=View.VISIBLE
        }else{
            findViewById<ImageView>(R.id.iv_red_hint).visibility=View.GONE
        }
        findViewById<TextView>(R.id.tv_car).setOnClickListener {
            val intent = Intent(this,AutoShowIntentionCarBrandActivity::class.java)
            intent.putExtra("periodsId",periodsId)
            // The request code 0 is not checked on return; onActivityResult handles any OK result.
            startActivityForResult(intent,0)
        }
        findViewById<TextView>(R.id.tv_select).setOnClickListener {
            EventUtil.onEvent(this,"wodechezhanyindao_tijiao_click")
            // Both requests start from the same tap; only the result of queryApplyStatus navigates
            // away.
            queryApplyStatus()
            submitApply()
        }
    }

    private fun initData() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_show_select_car)
        initViews()
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val styleName = data?.getStringExtra("styleName")
            findViewById<TextView>(R.id.tv_car).text = styleName
            // An empty or null style name disables the submit button, so it is enabled only after
            // a named style comes back.
            findViewById<TextView>(R.id.tv_select).isEnabled = !TextUtils.isEmpty(styleName)
            if (data != null) {
                // brandId keeps its previous value when the result carries no data.
                brandId = data.getIntExtra("brandId", 0)
            }
            styleId = nullToEmpty(data?.getStringExtra("styleId"))
        }
    }
}
