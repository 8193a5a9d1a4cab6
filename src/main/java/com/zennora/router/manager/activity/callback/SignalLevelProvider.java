/*
 * Pull-style contract: callers ask the implementer for an int level on demand.
 */
package com.zennora.router.manager.activity.callback;

/**
 * 提供当前信号相关信息
 */
public interface SignalLevelProvider {

    int getSignalLevel();
}
