package te

/** org.json's JSON object (R8 renamed it in the tracker's code). */
typealias b_2 = org.json.JSONObject
