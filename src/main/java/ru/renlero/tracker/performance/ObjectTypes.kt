package ru.renlero.tracker.performance

/**
 * Kinds of measured work, as described per constant.
 */
enum class ObjectTypes {
    APPLICATION, // cтарт приложения
    PAGE, // загрузка и отрисовка страницы / таба
    PAGE_PART, // загрузка и отрисовка части страницы (виджеты, элементы списка и т.п.)
    IMAGE, // загрузка изображения
    WIDGET, // загрузка виджета
    PDF, // открытие и непосредственно отображение pdf
    PAGE_SCROLL, // прокрутка списка
    CUSTOM
}
