/*
 * Single-method listener handed a GameInfoResult when a game info request finishes.
 */
package com.ld.sdk.account.listener;

/** Game info result. */
public interface GameInfoListener {
    void listener(com.ld.sdk.account.api.result.GameInfoResult result);
}
