package ru.renlero.android.messenger.blocks.stub

import com.squareup.moshi.JsonClass

//Описание параметров блока
@JsonClass(generateAdapter = true)
public class StubDTO
