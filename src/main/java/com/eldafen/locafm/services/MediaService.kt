/*
 * Plays a streamed audio URL in a started and bound service, holding media audio focus and showing
 * a media-style foreground notification. Each start command reads its extras on a new thread. A
 * TIPO of "pause" or "play" acts on the current player. Any other command stores the URL, name,
 * image, colour and client Messenger, then prepares and starts the stream and reports arg1 1;
 * completion reports 2. Bound clients reach the instance through MusicBinder to seek and query
 * positions. The first start command creates the MediaSessionCompat that showNotification and
 * seekMediaSesion need.
 */
package com.eldafen.locafm.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaPlayer.OnBufferingUpdateListener
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnErrorListener
import android.media.MediaPlayer.OnPreparedListener
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.widget.SeekBar
import androidx.core.app.NotificationCompat
import com.eldafen.locafm.NotificationReceiver
import com.eldafen.locafm.R
import com.eldafen.locafm.utils.getBitmapFromURL
import java.io.IOException

class MediaService: Service(), OnPreparedListener, OnErrorListener, OnCompletionListener ,OnBufferingUpdateListener,
AudioManager.OnAudioFocusChangeListener{

    private var cancion: String = ""
    private var nombre: String? = null
    private var colorCanal: Int? = null
    private var imagen: String? = null
    private var musicBinder: MusicBinder? = null
    /**
     * Client Messenger from the MESSENGER extra; sendMessage dereferences it, so a start command
     * must have set it before any message goes out.
     */
    private var messageHandler: Messenger? = null
    private var thread: Thread? = null
    /**
     * Created once by the first onStartCommand; showNotification and seekMediaSesion read it
     * without checking.
     */
    lateinit var mediaSession: MediaSessionCompat
    lateinit private var mainContext: Context


    // =========== Sonido =============
    private var playbackAttributes: AudioAttributes? = null
    private var audioManager: AudioManager? = null
    var TAG = ":::TAG MUSIC SERVICE"
    /**
     * One player reused for every song: playSong resets it before each new URL and onDestroy
     * releases it.
     */
    var mediaPlayer: MediaPlayer? = MediaPlayer()
    val isPlaying: Boolean get() = mediaPlayer!!.isPlaying


    /**
     * Posts foreground notification 13 on channel1. Its one action broadcasts "Play" to
     * NotificationReceiver with the caller's icon. On API 29 and up, session seeks also move the
     * passed seekbar.
     */
    fun showNotification(iconoBoton: Int, seekbar: SeekBar) {
        Log.d(TAG, "Mostramos Noificación")
        var bmp: Bitmap? = null
        var color: Int? = 0xF5FFF


        val intent = Intent(baseContext, NotificationReceiver::class.java).setAction("Play")
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse and refresh the same
        // PendingIntent.
        val pendingIntent = PendingIntent.getBroadcast(baseContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        if (colorCanal != null){
            color = colorCanal
        }
        bmp = BitmapFactory.decodeResource(this.resources, R.drawable.music_player_icon_slash_screen)
        // An image URL clears the colour so the downloaded bitmap becomes the large icon; when no
        // picture comes of it, the app's own stays. The download blocks the calling
        // thread, so this must not run on the main thread, where Android rejects network I/O.
        if (imagen != null){
            color = null
            bmp = BitmapFactory().getBitmapFromURL(imagen) ?: bmp
        }

        val notification = NotificationCompat.Builder(baseContext, "channel1")
        notification.setContentTitle("LocaFM")
        notification.setContentText(nombre)
        notification.setSmallIcon(R.drawable.music_icon)
        val style = androidx.media.app.NotificationCompat.MediaStyle()
        style.setMediaSession(mediaSession.getSessionToken())
        notification.setStyle(style)
        notification.setOnlyAlertOnce(true)
        notification.addAction(iconoBoton, "Play", pendingIntent)

        // Colour and large icon exclude each other: without an image URL the colour is never null,
        // so the bitmap never shows.
        if (color != null){
            notification.setColor(color)
        }else{
            if (bmp != null){
                notification.setLargeIcon(bmp)
            }
        }


        // On API 29 and up the session carries the duration and position with ACTION_SEEK_TO,
        // which the media-style notification uses to show a seekable progress bar.
        if (Build.VERSION.SDK_INT >= 29) {


            // The state is always STATE_PLAYING; a speed of 0 while paused keeps the shown
            // position from advancing.
            val speed = if (mediaPlayer!!.isPlaying) 1f else 0f
            mediaSession.setMetadata(
                MediaMetadataCompat.Builder()
                    .putLong(
                        MediaMetadataCompat.METADATA_KEY_DURATION,
                        mediaPlayer!!.duration.toLong()
                    )
                    .build()
            )
            val state = PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_PLAYING, mediaPlayer!!.currentPosition.toLong(), speed)
                .setActions(PlaybackStateCompat.ACTION_SEEK_TO)
                .build()
            mediaSession.setPlaybackState(state)

            // Replaced on every call, so seeks from the notification update the seekbar passed
            // most recently.
            mediaSession.setCallback(object : MediaSessionCompat.Callback() {
                override fun onSeekTo(pos: Long) {
                    super.onSeekTo(pos)
                    // The seek position is in milliseconds, the unit of MediaPlayer.seekTo; the
                    // seekbar counts seconds.
                    seekbar.progress = (pos / 1000).toInt()
                    mediaPlayer!!.seekTo(pos.toInt())

                    val newState = PlaybackStateCompat.Builder()
                        .setState(PlaybackStateCompat.STATE_PLAYING, mediaPlayer!!.currentPosition.toLong(), speed)
                        .setActions(PlaybackStateCompat.ACTION_SEEK_TO)
                        .build()
                    mediaSession.setPlaybackState(newState)
                }
            })
        }

        // Reusing id 13 makes repeated calls update one notification instead of adding new ones.
        startForeground(13, notification.build())

    }

    /**
     * reset returns the player to idle so setDataSource accepts the new URL; prepare blocks until
     * the stream is ready, then the listener starts it. Bad sources throw IOException.
     */
    fun playSong(){
        mediaPlayer?.reset()
        mediaPlayer?.setDataSource(cancion)
        mediaPlayer?.setOnPreparedListener { mp -> mp.start() }
        mediaPlayer?.prepare()
    }

    fun play(){
        mediaPlayer?.start()
    }

    fun pausePlayer() {
        mediaPlayer?.pause()
    }

    fun stopPlayer(){
        mediaPlayer?.stop()
        mediaPlayer?.reset()
    }

    override fun onCreate() {
        ShowLog("onCreate")
        super.onCreate()
        getSystemService(NotificationManager::class.java)
            .createNotificationChannel(NotificationChannel("channel1", "LocaFM", NotificationManager.IMPORTANCE_LOW))

    }


    /**
     * Every start command re-requests focus; the MediaSessionCompat is built once. The runnable runs
     * on its own thread because playSong blocks in prepare().
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        ShowLog("onStartCommand")
        mainContext = baseContext
        controlAudioSistema(baseContext)
        mediaPlayer?.setOnCompletionListener(this)
        mediaPlayer?.setOnBufferingUpdateListener(this)
        if (!::mediaSession.isInitialized) mediaSession = MediaSessionCompat(baseContext, "LocaFM")

        val runnable = Runnable {
            intent?.extras?.let {
                // TIPO "pause" and "play" act only on the current player and ignore the other
                // extras.
                if (it.get("TIPO") != null && it.get("TIPO") == "pause"){
                    pausePlayer()
                }else if (it.get("TIPO") != null && it.get("TIPO") == "play"){
                    play()
                }else{
                    // Any other TIPO, or none, is a new-song command; each field is overwritten,
                    // becoming null when its extra is absent.
                    val url = it.get("url") as String?
                    nombre = it.get("nombre") as String?
                    imagen = it.get("image") as String?
                    colorCanal = it.get("color") as Int?
                    messageHandler = it.get("MESSENGER") as Messenger?
                    if (url != null){
                        cancion = url
                        try {
                            playSong()
                            // Reached only if prepare returned without throwing, so arg1 1 tells
                            // the client playback has started.
                            sendMessage(1)
                        } catch (e: IOException) {
                            ShowLog("Error " + e.message)
                        }
                    }
                }
            }
        }
        thread = Thread(runnable)
        thread!!.start()
        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * arg1 carries the code: 1 after a song starts, 2 on completion. A RemoteException from a gone
     * client is caught and printed.
     */
    fun sendMessage(boton: Int = 1) {
        val msg: Message = Message.obtain()
        msg.arg1 = boton
        try {
            messageHandler!!.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
            ShowLog("Error " + e.message)
        }
    }

    val seconds: Int? get() {
        if (mediaPlayer != null){
            // Duration in ms truncated to whole seconds, e.g. 215400 → 215, also while paused or
            // ended. With no player, this returns 0.
            return mediaPlayer?.duration?.div(1000)
        }
        return 0
    }

    /**
     * Reports a position to the session without moving the player, so callers pair it with seekTo,
     * e.g. seekTo(30000) and seekMediaSesion(30000) for 30 s.
     */
    fun seekMediaSesion(millis: Int){
        val speed = if (mediaPlayer!!.isPlaying) 1f else 0f
        val state = PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_PLAYING, millis.toLong(), speed)
            .setActions(PlaybackStateCompat.ACTION_SEEK_TO)
            .build()
        mediaSession.setPlaybackState(state)
    }

    fun seekTo(millis: Int) {
        mediaPlayer?.seekTo(millis)
    }

    /**
     * Position truncated to whole seconds, e.g. 61999 ms → 61; null with no player, whereas
     * seconds returns 0 there.
     */
    fun currentSeconds(): Int? {
        if (mediaPlayer != null){
            return mediaPlayer?.currentPosition?.div(1000)
        }else{
            return null
        }
    }

    /**
     * The player is stopped before release, and the session is released only if a start command
     * created it.
     */
    override fun onDestroy() {
        ShowLog("onDestroy")
        mediaPlayer?.stop()
        mediaPlayer?.release()
        if (::mediaSession.isInitialized) mediaSession.release()
        audioManager?.abandonAudioFocus(this)
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        ShowLog("onBind")
        musicBinder = MusicBinder()
        return musicBinder
    }

    //============== METODOS =============================
    /**
     * OBTENEMOS LA FOCUS CON EL SISTEMA
     */
    fun controlAudioSistema(context: Context) {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        playbackAttributes =  AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(playbackAttributes!!)
            .setAcceptsDelayedFocusGain(true)

            .setOnAudioFocusChangeListener(this).build()
        audioManager!!.requestAudioFocus(focusRequest)
    }

    //======= MEDIA PLAYER ===============================
    override fun onPrepared(mp: MediaPlayer?) {
        ShowLog("onPrepared")
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        ShowLog("onError")
        return false
    }

    /**
     * Registered in onStartCommand; tells the client through arg1 2 that the stream has ended.
     */
    override fun onCompletion(mp: MediaPlayer?) {

        ShowLog("Comenzamos a reproducir")
        sendMessage(2)
    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        ShowLog(percent.toString())

    }

    /**
     * Every loss, including a transient one that would allow ducking, pauses; a gain, also a
     * delayed one, resumes with start. Other codes are ignored.
     */
    override fun onAudioFocusChange(focusChange: Int) {

        ShowLog("AUDIO FOCUS CGANGE TO " + focusChange)

        when(focusChange){
            AudioManager.AUDIOFOCUS_LOSS ->{
                pausePlayer()

            }
            AudioManager.AUDIOFOCUS_GAIN ->{
                play()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->{
                pausePlayer()
            }
        }

    }

    // Logging is disabled
    private fun ShowLog(message: String?){
    }

    /**
     * Both members return the enclosing service, giving bound clients in the same process direct
     * calls to its public methods.
     */
    inner class MusicBinder : Binder() {
        fun currentService(): MediaService {
            return this@MediaService
        }

        // Return this Service instance
        val service: MediaService
            get() = this@MediaService// Return this instance of MediaService so clients can call public methods

    }

    }
