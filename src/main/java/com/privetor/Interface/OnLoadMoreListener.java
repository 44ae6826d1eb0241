/*
 * Single-method callback that a caller invokes to request loading of more items.
 */
package com.privetor.Interface;

public interface OnLoadMoreListener {
    void onLoadMore();
}
