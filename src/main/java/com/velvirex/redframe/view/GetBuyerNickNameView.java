/*
 * Callbacks for the buyer nickname lookup: the name on success, nothing on failure.
 */
package com.velvirex.redframe.view;

/**
 * getBuyerNickNameView
 */
public interface GetBuyerNickNameView {
    void getBuyerNickName(String name);

    void getBuyerNickNameFail();
}
