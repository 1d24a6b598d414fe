package com.quavovik.electronic.api.watch.callback;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;

///
/// 手表操作监听类，在实现类中更新手表的一些动态情况
///
public abstract class OnWatchOpImplCallback extends OnWatchCallback {
}
