// Stand-in for the cocos2d-x engine's Cocos2dxTextInputWraper (the text typed goes to the engine, which is not rebuilt).
package org.cocos2dx.lib;

import android.text.Editable;
import android.text.TextWatcher;

public class Cocos2dxTextInputWraper implements TextWatcher {
    public void setOriginText(String text) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
