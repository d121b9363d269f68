// Stand-in for ihsanbal's LoggingInterceptor library (JitPack only, not served here): its log level
// enum, with the values the app uses.
package com.ihsanbal.logging

enum class Level {
    NONE,
    BASIC,
}
