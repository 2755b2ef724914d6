package com.eldafen.locafm.api.models

/**
 * One recorded episode of a programme; link is the url of its audio.
 */
class PodcastData {
    var titulo: String? = null
    var fecha: String? = null
    var horario: String? = null
    var link: String? = null
}
