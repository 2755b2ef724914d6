package com.eldafen.locafm.api.models

/**
 * A channel of the catalogue, or a podcast wrapped as one for playback. The color is hex without
 * '#', e.g. "FF1A63".
 */
class CanalData {
    var id: Int? = null
    var nombre: String? = null
    var url: String? = null
    var color: String? = null
}
