package coremodule

import dagger.Module

/** Core objects of the root component (AppComponent2). */
@Module
class CoreModule
