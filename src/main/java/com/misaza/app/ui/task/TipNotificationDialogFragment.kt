/*
 * Shows a dialog asking the user to turn on notifications. Its settings button opens the system
 * notification settings for this app and then closes the dialog, while the close icon and a touch
 * outside just close it. The view binding exists only between onCreateView and onDestroyView, and
 * a small cache of view lookups is cleared along with it.
 */
package com.misaza.app.ui.task

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.misaza.app.databinding.FragmentTipNotificationDialogBinding

/**
 * 开启消息通知弹窗
 */
class TipNotificationDialogFragment : DialogFragment() {

    private var binding: FragmentTipNotificationDialogBinding? = null
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    private val binder get() = getBinding()
    private fun getBinding(): FragmentTipNotificationDialogBinding {
        // Throws if used before onCreateView or after onDestroyView, because binding is null then.
        return binding!!
    }

    private fun openNotificationSettings() {
        val intent = Intent()

        // API 26 and up read the standard package extra; API 21–25 settings read the "app_package"
        // and "app_uid" extras instead; older versions fall back to the app details page addressed
        // by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra(
                Settings.EXTRA_APP_PACKAGE,
                requireContext().packageName
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", requireContext().packageName)
            intent.putExtra("app_uid", requireContext().applicationInfo.uid)
        } else {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", requireContext().packageName, null)
        }

        // Needed so the settings screen starts in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)

        // 跳转后关闭对话框
        dismiss()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTipNotificationDialogBinding.inflate(inflater, container, false)
        return binder.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the old view hierarchy be released while the fragment instance
        // lives on.
        binding = null
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binder.btnTipNotificationGoSetting.setOnClickListener { openNotificationSettings() }
        binder.ivTipNotificationClose.setOnClickListener {
            dismiss()
        }

        // dialog is null when the fragment is not shown as a dialog, hence the safe call.
        dialog?.setCanceledOnTouchOutside(true)

    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**带缓存的view id 方法*/
    fun findViewCached(id: Int): View? {
        // A found view is stored by id, so a second lookup skips findViewById; a missing view is
        // not stored, so later calls search again.
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also { viewCache[id] = it }
    }

}
