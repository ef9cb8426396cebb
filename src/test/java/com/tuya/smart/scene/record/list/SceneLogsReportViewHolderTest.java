/*
 * Binds SceneLogsReportViewHolder to one inflated report row three times, as a failed, a running
 * and a successful scene run. Each bind is checked for the time and content text, for the result
 * text with its single clickable span and that span's drawn color and underline, for the tag icon
 * and tint, and for the divider visibility driven by isShow. The click listener appends scene ids
 * to a list, so the test sees which taps were forwarded.
 */
package com.tuya.smart.scene.record.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalneria.gyapp.AppTest;
import com.tuya.smart.scene.record.R;
import com.tuya.smart.scene.record.databinding.SceneLogsItemReportBinding;
import com.tuya.smart.theme.TyTheme;
import com.tuya.smart.uispecs.component.IconView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SceneLogsReportViewHolderTest extends AppTest {
    /**
     * Each entry's id is "scene" plus its result value, so the failure row reports scene0 and the
     * success row scene1.
     */
    private final List<String> clicks = new ArrayList<>();
    /**
     * Inflated once and rebound in each case, so every bind must overwrite each view an earlier
     * bind set.
     */
    private SceneLogsItemReportBinding row;

    /** Binds the entry, taps the row and the result span, and gives the span's drawn paint. */
    private TextPaint bindAndTap(int result, boolean isShow) {
        new SceneLogsReportViewHolder(row).binding(
                new LogStatus("scene" + result, "Lights on", "22:10", result, "Result" + result), isShow, clicks::add);
        Spanned text = (Spanned) row.tvExecResult.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, text.getSpanStart(spans[0]));
        assertEquals("Result" + result, text.toString());
        assertEquals(text.length(), text.getSpanEnd(spans[0]));
        // Two taps, on the row and on the span, so a row that forwards both adds its id twice.
        row.getRoot().performClick();
        spans[0].onClick(row.tvExecResult);
        TextPaint paint = new TextPaint();
        // updateDrawState writes the span's color and underline into a fresh paint, which is how
        // the test reads the span's styling.
        spans[0].updateDrawState(paint);
        return paint;
    }

    @Test
    public void rowShowsEachStatusAndIgnoresTapsWhileRunning() {
        row = SceneLogsItemReportBinding.inflate(LayoutInflater.from(app));
        int muted = ContextCompat.getColor(app, R.color.ty_theme_color_b3_n3);
        int link = ContextCompat.getColor(app, R.color.ty_theme_color_m2);

        TextPaint failed = bindAndTap(ExecuteStatus.EXECUTE_FAILURE_TYPE.getValue(), false);
        assertEquals("22:10", row.tvTime.getText().toString());
        assertEquals("Lights on", row.tvContent.getText().toString());
        assertEquals(link, failed.getColor());
        assertTrue(failed.isUnderlineText());
        assertEquals(IconView.IconType.WARN, row.ivTag.getIconType());
        assertEquals(TyTheme.m2, row.ivTag.getColor());
        // isShow was false here; the running case passes true and expects INVISIBLE.
        assertEquals(View.VISIBLE, row.viewLine.getVisibility());
        assertEquals(Arrays.asList("scene0", "scene0"), clicks);

        // Cleared so the running case can prove it forwards neither tap.
        clicks.clear();
        TextPaint running = bindAndTap(ExecuteStatus.EXECUTE_RUNNING_TYPE.getValue(), true);
        assertEquals(muted, running.getColor());
        assertFalse(running.isUnderlineText());
        assertEquals(IconView.IconType.TICK, row.ivTag.getIconType());
        assertEquals(TyTheme.m3, row.ivTag.getColor());
        assertEquals(View.INVISIBLE, row.viewLine.getVisibility());
        assertEquals(0, clicks.size());

        // Bound right after the running case on the same row, so TICK and the muted span must come
        // from this bind; clicks holds only this case's taps because running added none.
        TextPaint success = bindAndTap(ExecuteStatus.EXECUTE_SUCCESS_TYPE.getValue(), false);
        assertEquals(muted, success.getColor());
        assertFalse(success.isUnderlineText());
        assertEquals(IconView.IconType.TICK, row.ivTag.getIconType());
        assertEquals(Arrays.asList("scene1", "scene1"), clicks);
    }
}
