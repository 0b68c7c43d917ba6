/*
 * Supplies PassCodeFrag's binding factory as a Kotlin three-argument function object. The single
 * shared INSTANCE describes itself as a reference to the binding's static inflate method. Each
 * call forwards the inflater, the parent and the attach flag to FragmentPassCodeBinding.inflate.
 */
package com.minenex.cattidiary.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.diary.view.FragmentPassCodeBinding;

public final class PassCodeFragInflater extends FunctionReferenceImpl implements Function3 {
    public static final PassCodeFragInflater INSTANCE = new PassCodeFragInflater();

    public PassCodeFragInflater() {
        // Arity, owner class, method name and JVM signature describe the reference.
        super(3, FragmentPassCodeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/minenex/cattidiary/databinding/FragmentPassCodeBinding;", 0);
    }

    // FunctionReferenceImpl is a raw Function, so Function3 is implemented raw and this bridge
    // passes the call on to the typed invoke below.
    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) attachToParent);
    }

    /**
     * The target signature takes a primitive boolean (Z), so a null attachToParent throws on
     * unboxing.
     */
    public final FragmentPassCodeBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        return FragmentPassCodeBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
