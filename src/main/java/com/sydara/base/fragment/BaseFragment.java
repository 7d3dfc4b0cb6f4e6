/*
 * Thin subclass that gives the torleren fragment base a local package name.
 */
package com.sydara.base.fragment;

public class BaseFragment extends com.torleren.base.fragment.BaseFragment {}
