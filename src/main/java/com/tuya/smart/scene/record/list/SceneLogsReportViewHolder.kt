/*
 * Binds one scene execution log entry into a list row, showing its time, its message, a result
 * text and a status icon. The result text is a single clickable span, and the whole row also takes
 * clicks; both send the entry's sceneId to the optional listener. Both ignore taps while the
 * entry's result is the running status. Success and running results are drawn in the muted theme
 * color without underline; every other result is drawn in the m2 color and underlined, like a
 * link.
 */
package com.tuya.smart.scene.record.list

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.record.R
import com.tuya.smart.scene.record.databinding.SceneLogsItemReportBinding
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uispecs.component.IconView

internal class SceneLogsReportViewHolder(private val binding: SceneLogsItemReportBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun binding(
        executeLogItem: LogStatus,
        isShow: Boolean,
        mOnClickListener: SceneLogItemClickListener?
    ) {
        // When isShow is true, the divider is hidden but keeps its space, because INVISIBLE is
        // used rather than GONE.
        binding.viewLine.apply { visibility = if (isShow) View.INVISIBLE else View.VISIBLE }
        binding.tvContent.text = executeLogItem.executeMessage
        binding.tvTime.text=executeLogItem.date
        val color: Int
        val isUnderLineText: Boolean
        // Any result other than success or running, including values outside ExecuteStatus, falls
        // into the underlined link style.
        if (executeLogItem.executeResult == ExecuteStatus.EXECUTE_SUCCESS_TYPE.value ||
            executeLogItem.executeResult == ExecuteStatus.EXECUTE_RUNNING_TYPE.value
        ) {
            //执行成功、执行中
            color = ContextCompat.getColor(binding.root.context, R.color.ty_theme_color_b3_n3)
            isUnderLineText = false
        } else {
            //其余执行结果
            color = ContextCompat.getColor(binding.root.context, R.color.ty_theme_color_m2)
            isUnderLineText = true
        }

        // A null or empty message becomes "", so the span below then covers zero characters.
        val execResultMsg = if (executeLogItem.execResultMsg.isNullOrEmpty()) {
            ""
        } else {
            executeLogItem.execResultMsg
        }
        val spannableString = SpannableString(execResultMsg)
        //结果文字可点击，颜色与下划线随执行结果变化
        val clickableSpan = object : ClickableSpan() {
            // Applies the color and underline chosen in the branch above, which the span captures
            // when it is created.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = isUnderLineText
            }

            override fun onClick(widget: View) {
                if (executeLogItem.executeResult == ExecuteStatus.EXECUTE_RUNNING_TYPE.value) {
                    return
                }
                mOnClickListener?.onItemClick(executeLogItem.sceneId)
            }
        }
        // The start is length minus length, which is always 0, so the span covers the whole result
        // text. For example, with "Failed" it covers 0 to 6.
        spannableString.setSpan(
            clickableSpan,
            spannableString.length - execResultMsg.length,
            spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvExecResult.text = spannableString
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpan.
        binding.tvExecResult.movementMethod = LinkMovementMethod.getInstance()


        // A result matching none of these three statuses makes no setData call, so ivTag keeps
        // whatever it last showed.
        if (executeLogItem.executeResult == ExecuteStatus.EXECUTE_FAILURE_TYPE.value) {
            //执行失败
            binding.ivTag.setData(IconView.IconType.WARN, TyTheme.m2)
        } else if (executeLogItem.executeResult == ExecuteStatus.EXECUTE_SUCCESS_TYPE.value
            ||
            executeLogItem.executeResult == ExecuteStatus.EXECUTE_RUNNING_TYPE.value
        ) {
            //执行成功、执行中
            binding.ivTag.setData(IconView.IconType.TICK, TyTheme.m3)
        }
        // Uses the same running-status guard as the span's onClick, so tapping the row and tapping
        // the result text behave alike.
        binding.root.setOnClickListener {
            if (executeLogItem.executeResult == ExecuteStatus.EXECUTE_RUNNING_TYPE.value){
                //执行中
                return@setOnClickListener
            }
            mOnClickListener?.onItemClick(executeLogItem.sceneId)
        }
    }


}
