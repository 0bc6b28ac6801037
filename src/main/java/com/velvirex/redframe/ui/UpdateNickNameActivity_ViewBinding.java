/*
 * Butter Knife binding for UpdateNickNameActivity. It finds the title bar and the nickname field
 * by id under the decor view, or under a given root, and stores them in the activity's fields.
 * unbind sets both fields back to null and throws if called a second time.
 */
package com.velvirex.redframe.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hjq.widget.ClearEditText;
import com.velvirex.redframe.R;

public class UpdateNickNameActivity_ViewBinding implements Unbinder {
  private UpdateNickNameActivity target;

  public UpdateNickNameActivity_ViewBinding(UpdateNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNickNameActivity_ViewBinding(UpdateNickNameActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here with an exception that names the field, not later
    // with a null reference.
    target.mtitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mtitlebar'", TitleBar.class);
    target.mEditNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'mEditNickname'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    UpdateNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtitlebar = null;
    target.mEditNickname = null;
  }
}
