package ui.layout.attr

/** The provider type some view model factories take under this name: the app's provider type [rc.a_2]. */
interface InstanceProvider<T> : rc.a_2<T>
