/*
 * Connects the icon, name, badge and nested RecyclerView fields of TextFontItem.ViewHolder to
 * views in the row. The holder's constructor calls ButterKnife.bind before it configures
 * rcvTextEffect, so all four fields are set by then. unbind nulls them, and a second unbind throws
 * IllegalStateException.
 */
package me.wallpaper.best.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.wallpaper.best.R;

public class TextFontItem$ViewHolder_ViewBinding implements Unbinder {
    private TextFontItem.ViewHolder target;

    public TextFontItem$ViewHolder_ViewBinding(TextFontItem.ViewHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
        target.rcvTextEffect = Utils.findRequiredViewAsType(source, R.id.rcv_text_effect, "field 'rcvTextEffect'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TextFontItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvOptionName = null;
        target.tvNew = null;
        target.rcvTextEffect = null;
    }
}
