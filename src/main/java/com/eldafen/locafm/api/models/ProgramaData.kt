package com.eldafen.locafm.api.models

/**
 * A programme of the catalogue: its cover and its podcasts.
 */
class ProgramaData {
    var imagen: ImagenData? = null
    var podcast: ArrayList<PodcastData>? = null
}

/**
 * The cover of a programme; large is the url shown in the lists.
 */
class ImagenData {
    var large: String? = null
}
