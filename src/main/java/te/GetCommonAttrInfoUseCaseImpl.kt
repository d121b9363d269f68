package te

/** org.json's JSON object, under the second name R8 gave it in the tracker's code. */
typealias GetCommonAttrInfoUseCaseImpl = org.json.JSONObject
