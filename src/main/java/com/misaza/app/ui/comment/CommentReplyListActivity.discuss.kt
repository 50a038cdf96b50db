// Left out of the build (see README): another screen named CommentReplyListActivity that nothing calls; the
// comment thread screen the program starts is CommentReplyListActivity.kt.
package com.misaza.app.ui.comment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.misaza.app.R
import com.misaza.app.databinding.LayoutContentCommentBinding
import com.misaza.datalibrary.data.reponse.AbsResponse
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

@Route(path = Routers.Discuss.PATH_DISCUSS_REPLY)
class CommentReplyListActivity : BaseActivity<LayoutContentCommentBinding>() {
    /**
     * The post shown at the top. When it is null the header is not filled and the reply request is
     * sent with a null today_id.
     */
    @JvmField
    @Autowired(parameterName = "data")
    var data: ForumHomeResponse.Data? = null

    /**
     * Nullable, with 0 as its default. process sends the detail request only when it is non-null,
     * and the news list reload puts it into the map as "$id".
     */
    @JvmField
    @Autowired(parameterName = "id")
    var id: Int? = 0

    /**
     * Sent both with the detail request and with every reply; it stays 0 when the route carries no
     * value.
     */
    @JvmField
    @Autowired(parameterName = "activityId")
    var activityId: Int = 0

    /**
     * Loads the reply detail and the news list, and sends replies.
     */
    private val viewModel: CommentReplyListViewModel by viewModels()

    /**
     * Only told to addReplyComment once a reply has been answered.
     */
    private val activity by viewModels<SpecialTopicViewModel>()

    override fun initBinding(): LayoutContentCommentBinding {
        return LayoutContentCommentBinding.inflate(layoutInflater)
    }

    override fun setStatusBarPlaceHolder(): View? {
        return binding.bottomPart
    }

    /**
     * The detail observer is registered here, before process sends the request, so the response is
     * not missed; the header is filled from data without any request.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setTitle("消息详情")
        binding.layoutTopTitle.visibility = View.VISIBLE
        viewModel.getCommentReplyDetailData().observe(this) {
            bindCommentReplyDetail(it)
        }
        data?.let {
            updateValue(it)
        }
        initInputView()
        initClickListener()
    }

    /**
     * The response comes back through getCommentReplyDetailData, which initView observes. For
     * example, id 7 and activityId 3 are sent as "7" and "3".
     */
    override fun process() {
        super.process()
        id?.let {
            viewModel.requestCommentReply(URLModel(BuildConfig.GET_COMMENT_REPLY,mapOf("id" to "$it","activityId" to "$activityId")))
        }

    }

    /**
     * For each field the snake_case name is tried before the camelCase one. The avatar is only
     * loaded when either name is non-null, while the name and time fall back to an empty string.
     */
    private fun updateValue(data: ForumHomeResponse.Data) {
        (data.head_img?.toString()
            ?: data.headImg?.toString())?.let {
            binding.userHeadImg.loadImg(
                url = it,
                placeHolder = R.drawable.navigation_head_icon_default,
                error = R.drawable.navigation_head_icon_default
            )
        }
        binding.userName.text = data.nick_name?.toString() ?: data.nickname?.toString() ?: ""
        data.content?.let {
            binding.contentLabel.setLatexText(it.toString().removeHtmlTag(), true)
        }
        binding.imagePart.visibility = View.GONE
        binding.sharePart.visibility = View.GONE
        // The six spaces indent the time before its text.
        binding.location.text = "      " + (data.news_time?.toString() ?: data.newsTime?.toString() ?: "")
    }

    private fun bindCommentReplyDetail(response: AbsResponse<*>) {
        // The cast expects the response to be a CommentReplyListReponse; any other type throws
        // ClassCastException here.
        val commentReplyDetailDataResponse = (response.response as CommentReplyListReponse)
        // The reply section is shown only when the reply has a content or a time. Otherwise
        // replyPart keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(commentReplyDetailDataResponse.result.getContentReply?.reply_content) || !TextUtils.isEmpty(
                commentReplyDetailDataResponse.result.getContentReply?.reply_time
            )
        ) {
            requestRefreshPageInformation()
            commentReplyDetailDataResponse.result.getContentReply?.let {
                binding.replyPart.visibility = View.VISIBLE
                // Joins four coloured parts. For content "好" and time "10:00" the text becomes
                // "回复：好", a line break, eight spaces, then "(10:00)".
                SpannableStringBuilder().apply {
                    append(
                        "回复", SectionedSpan(
                            ResourcesCompat.getColor(resources, R.color.text_999999, null),
                            false
                        ), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append(
                        "：${it.reply_content ?: ""}",
                        SectionedSpan(
                            ResourcesCompat.getColor(resources, R.color.text_333333, null),
                            false
                        ),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append(
                        "\n        ",
                        SectionedSpan(ResourcesCompat.getColor(resources, R.color.text_333333, null)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append(
                        "(${it.reply_time})",
                        SectionedSpan(
                            ResourcesCompat.getColor(resources, R.color.text_BABABA, null),
                            false
                        ),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }.apply {
                    binding.replyContent.text = this
                    // Lifts any line limit and ellipsis, so the whole reply is visible.
                    binding.replyContent.maxLines = Int.MAX_VALUE
                    binding.replyContent.ellipsize = null
                }

            }
        }
    }


    private fun initInputView() {
        binding.talkContent.addTextChangedListener(ReplyTextWatcher(binding, this))
        // The handler returns true for both blank and non-blank text, so the editor action is
        // consumed either way. Text that trims to empty is not sent.
        binding.talkContent.setOnEditorActionListener { v, actionId, event ->
            if (TextUtils.isEmpty(v.text.toString().trim())) {
                // 空白评论，不发送
                return@setOnEditorActionListener true
            }
            addReplyComment()
            return@setOnEditorActionListener true
        }
    }

    private fun initClickListener() {
        // No check is made here, because addReplyComment does its own blank check.
        binding.submitButton.setOnClickListener {
            addReplyComment()
        }
    }


    /**
     * The reply is sent only when the login check finds a user. Otherwise the login screen opens
     * and the typed text stays in the field.
     */
    private fun addReplyComment() {
        // replyContent takes the field's text here. Whitespace-only text is never
        // sent, even though the button turns red for it.
        replyContent = binding.talkContent.text.toString()
        if (replyContent.isBlank()) {
            return
        }
        volunteerLogin(true)
            .observe(this) {
                if (it.isShow) {
                    ARouter.getInstance().build(Routers.User.Login.PATH_LOGIN).navigation()
                    return@observe
                }

                // Clearing the field is safe at this point because replyContent was read before
                // the login check.
                binding.talkContent.setText("")
                binding.talkContent.clearFocus()
                binding.talkContent.isEnabled = false
                binding.talkContent.isEnabled = true

                // The keyboard is hidden 300 ms later. This happens in every callback, so it also
                // closes on error.
                Observable.timer(300, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(object : Observer<Long?> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(aLong: Long) {
                            KeyboardUtil.hideKeyboard(this@CommentReplyListActivity)
                        }

                        override fun onError(e: Throwable) {
                            KeyboardUtil.hideKeyboard(this@CommentReplyListActivity)
                        }

                        override fun onComplete() {
                            KeyboardUtil.hideKeyboard(this@CommentReplyListActivity)
                        }
                    })
                // The request carries the logged-in user from the login check, the activity, the
                // post's today_id and the text captured earlier.
                val contentReplyRequestRequest = ContentActionRequest()
                contentReplyRequestRequest.user_id = it.userId
                contentReplyRequestRequest.type = REPLY_COMMENT
                contentReplyRequestRequest.activity_id = activityId
                contentReplyRequestRequest.today_id = data?.today_id
                contentReplyRequestRequest.reply_content = replyContent
                viewModel.reply(contentReplyRequestRequest)
                    .observe(this@CommentReplyListActivity, {
                        // Here `it` is the reply result, which shadows the login result. After the
                        // toast, the news list for id is reloaded and the topic view model is
                        // told.
                        it.showToast()
                        viewModel.getNewsCenterItemList(
                            URLModel(
                                BuildConfig.ACTIONNEWSREPLY,
                                mapOf("id" to "$id")
                            )
                        )
                        activity.addReplyComment()
                    })
            }

    }

    /**
     * RESULT_OK is set before the back step, so the screen that opened this one always gets OK.
     */
    override fun onBackPreview() {
        setResult(RESULT_OK)
        super.onBackPreview()
    }

    /**
     * Set from the input field when a reply is submitted.
     */
    private var replyContent = ""
}
