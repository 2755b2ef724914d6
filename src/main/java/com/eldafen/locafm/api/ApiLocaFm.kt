package com.eldafen.locafm.api

import com.eldafen.locafm.api.models.CanalData
import com.eldafen.locafm.api.models.ProgramaData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.net.URL

/**
 * Reads the station's catalogue. Each call blocks on the network, so call it off the main thread;
 * any failure (no connection, an HTTP error, a body that is not the expected JSON) returns null.
 */
class ApiLocaFm {

    fun getDataCanales(): ArrayList<CanalData>? =
        get("canales", object : TypeToken<ArrayList<CanalData>>() {}.type)

    fun getDataProgramas(): ArrayList<ProgramaData>? =
        get("programas", object : TypeToken<ArrayList<ProgramaData>>() {}.type)

    private fun <T> get(path: String, type: Type): T? {
        return try {
            URL(BASE_URL + path).openStream().reader().use { Gson().fromJson<T>(it, type) }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /**
         * Where the catalogue is served; it ends with '/'.
         */
        var BASE_URL = "http://localhost:8089/"
    }
}
