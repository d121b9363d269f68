package debugdrawer

import java.net.Proxy

/**
 * Provides the app's debug drawer: one without a panel, whose hooks have nothing to show; requests
 * go out directly, without a proxy.
 */
class DebugDrawerHolder : dagger.internal.Provider<DebugDrawer> {

    override fun get(): DebugDrawer = drawer

    object SingletonHolder {
        @JvmField
        val INSTANCE = DebugDrawerHolder()
    }

    private companion object {
        val drawer = object : DebugDrawer {
            override fun initialize() = Unit
            override fun enable() = Unit
            override fun onApiBaseUrlRequested() = Unit
            override fun onEnvironmentRequested() = Unit
            override fun onRequestStarted() = Unit
            override fun onRequestPrepared() = Unit
            override fun getProxy(): Proxy? = null
        }
    }
}
