/*
 * Turns layout inflation for the read-diary screen into a three-argument Kotlin function object.
 */
package com.minenex.cattidiary.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minenex.cattidiary.R;

import app.diary.view.DiaryReadBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A shared Function3 that calls DiaryReadBinding.inflate. BaseFragment uses it to build
 * the binding.
 */
public final class ReadDiaryInflater extends FunctionReferenceImpl implements Function3 {
    public static final ReadDiaryInflater INSTANCE = new ReadDiaryInflater();

    public ReadDiaryInflater() {
        // Arity 3, the owning class, the method name and its JVM signature describe the referenced
        // inflate method.
        super(3, DiaryReadBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/diary/view/DiaryReadBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup container = (ViewGroup) obj2;
        boolean attachToParent = (Boolean) obj3;
        // Inflating with attach false returns the new view itself, not the container; the view is
        // then attached by hand when requested, so bind always receives the inflated root.
        View inflate = p0.inflate(R.layout.fragment_read_diary, container, false);
        if (attachToParent) {
            container.addView(inflate);
        }
        return DiaryReadBinding.bind(inflate);
    }
}
