/*
 * Holds a fixed placeholder text in LiveData, set once in the constructor and exposed read-only by
 * getText.
 */
package com.dalneria.gyapp.ui.mall;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MallViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public MallViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
