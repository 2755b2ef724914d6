/*
 * Hosts a tabbed pager above a player bar that starts, pauses and resumes audio through
 * MediaService and mirrors its state on screen. playClick stores the item's type, url, name and
 * color, tints the screen, and sends a "new" intent carrying a Messenger around handler; clickBtn
 * later sends "pause" or "play". The service answers through that Messenger with arg1 codes: 1
 * when playback has started, 2 when it has stopped, and 3 to ask for a toggle. The bound instance
 * lives in the companion's mediaService, set in onServiceConnected and cleared on disconnect, and
 * both the handler and the seek bar read it. For items whose type is not "canal", a one-second
 * ticker on handlerMusic copies the playback position into the seek bar and time labels.
 */
package com.eldafen.locafm

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.eldafen.locafm.api.models.CanalData
import com.eldafen.locafm.api.models.ProgramaData
import com.eldafen.locafm.databinding.ActivityMainBinding
import com.eldafen.locafm.services.MediaService
import com.eldafen.locafm.ui.main.SectionsPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

/**
 * The activity is its own click listener for btnPlay and the ServiceConnection given to every
 * bindService call, so each bind reports back to onServiceConnected here.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener, ServiceConnection {
    /**
     * Rebuilt with fresh extras before every service command; the instance made in onCreate
     * carries none.
     */
    private lateinit var intentMedia: Intent

    private lateinit var progressBar: ProgressBar
    private lateinit var sonandoTxT: TextView
    private lateinit var btnPlay: Button
    private lateinit var totalDuracionTXT: TextView
    private lateinit var tiempoActualTXT: TextView
    private lateinit var seekbar: SeekBar
    private lateinit var handler: Handler
    /**
     * Set by playClick to "Cargando <name>"; code 1 in the handler swaps "Cargando" for "Sonando",
     * so playClick has to run before that message arrives.
     */
    private lateinit var textoPlayer: String
    /**
     * clickBtn reads this to choose between pause and play; clickBtn and the handler's codes 1 and
     * 2 all update it.
     */
    var sonando = false
    /**
     * "canal" marks an item without seeking; any other value enables the seek bar and the ticker.
     */
    private lateinit var tipo: String
    private lateinit var url: String
    private lateinit var nombre: String
    /**
     * Hex digits without '#', which is added at each parse; in night mode playClick replaces
     * "000000" with "FFFFFF" in this field.
     */
    private lateinit var color: String
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var appBarTxT: TextView
    /**
     * Kept so playClick and onDestroy can remove the pending tick from handlerMusic.
     */
    private var runnable: Runnable? = null
    /**
     * The no-argument Handler uses the looper of the thread creating the activity, so ticks run on
     * the main thread and may touch views.
     */
    private val handlerMusic = Handler()
    private var toast: Toast? = null


    private lateinit var cntx: Context
    private lateinit var mInstanceActivity: MainActivity


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lifts every StrictMode thread-policy check, so disk or network work on the main thread
        // is not flagged.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build());
        cntx = applicationContext
        mInstanceActivity = this

        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)
        val viewPager: ViewPager = binding.viewPager
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = binding.tabs
        tabs.setupWithViewPager(viewPager)
        progressBar = binding.progressBar
        btnPlay = binding.btnPlay
        appBarLayout = binding.appBarLayout
        appBarTxT = binding.appBarLayout.findViewById(R.id.title)
        // The play button and seek bar stay disabled until playClick supplies something to play.
        btnPlay.isEnabled = false
        sonandoTxT = binding.sonandoTxt
        seekbar = binding.seekBar
        seekbar.isEnabled = false

        totalDuracionTXT = binding.totalDuracionTXT
        tiempoActualTXT = binding.tiempoActualTXT



        btnPlay.setOnClickListener(this)
        // The spinner and time labels stay hidden until a track reports that it has started.
        progressBar.visibility = View.GONE
        totalDuracionTXT.visibility = View.GONE
        tiempoActualTXT.visibility = View.GONE

        // Reacts to the state codes sent by MediaService through the Messenger
        handler = object : Handler(mainLooper) {
            override fun handleMessage(message: Message) {

                // Code 1: loading finished, so the spinner gives way to the button again and the
                // label changes from "Cargando" to "Sonando".
                if (message.arg1 == 1) {
                    progressBar.visibility = View.GONE
                    btnPlay.visibility = View.VISIBLE

                    totalDuracionTXT.visibility = View.GONE
                    tiempoActualTXT.visibility = View.GONE
                    sonandoTxT.text = textoPlayer.replace("Cargando", "Sonando")
                    sonando = true
                    if (tipo != "canal") {
                        seekbar.isEnabled = true
                        // The track length in seconds becomes the seek bar maximum, so progress
                        // values are seconds throughout.
                        val maxTime = mediaService!!.seconds!!
                        seekbar.max = maxTime
                        val minutes = maxTime / 60
                        val seconds = maxTime % 60
                        // Seconds are zero-padded, so 185 seconds shows as "3:05".
                        totalDuracionTXT.text = "$minutes:%02d".format(seconds)
                        tiempoActualTXT.text = "0:00"
                        totalDuracionTXT.visibility = View.VISIBLE
                        tiempoActualTXT.visibility = View.VISIBLE
                        // This ticker runs on handlerMusic and reposts itself every second.
                        // playClick removes it before a new track starts, and onDestroy when the
                        // screen goes. An exception skips the repost, so the ticker then stops
                        // for this track.
                        runnable = Runnable {
                            try {
                                val time = mediaService!!.currentSeconds()!!
                                val minutesTime = time / 60
                                val secondsTime = time % 60
                                seekbar.progress = time
                                tiempoActualTXT.text = "$minutesTime:%02d".format(secondsTime)

                                // Remaining time replaces the total: with a length of 185 and a
                                // position of 60, remain is 125 and shows as "2:05".
                                val remain = mediaService!!.seconds!! - mediaService!!.currentSeconds()!!
                                val minutesRemain = remain / 60
                                val secondsRemain = remain % 60

                                totalDuracionTXT.text = "$minutesRemain:%02d".format(secondsRemain)

                                runnable?.let { handlerMusic.postDelayed(it, 1000) }
                            } catch (e: Exception) {
                                Log.d(":::", "Error en sekebar")
                            }
                        }
                        // The first tick runs one second after playback starts.
                        handlerMusic.postDelayed(runnable!!, 1000)
                    } else {
                        seekbar.isEnabled = false
                    }
                    mediaService!!.showNotification(R.drawable.ic_baseline_pause_48, seekbar)
                }
                // Code 2: playback stopped; the play icon returns and the label clears, but the
                // time labels are hidden only for "canal", so other items keep their last position
                // shown.
                if (message.arg1 == 2) {
                    btnPlay.setBackgroundResource(R.drawable.ic_baseline_play_arrow_50)
                    sonandoTxT.text = ""
                    sonando = false
                    if (tipo == "canal") {
                        totalDuracionTXT.visibility = View.GONE
                        tiempoActualTXT.visibility = View.GONE
                    }

                }
                // Code 3 lets the service trigger the same toggle as the button, so it goes
                // through clickBtn's intents and flag update.
                if (message.arg1 == 3) {
                    clickBtn()
                }
            }
        }

        seekbar.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek; the ticker's own progress updates arrive with fromUser
                // false and do not loop back. Seconds become milliseconds: progress 90 seeks to
                // 90000.
                if ( fromUser ){
                    mediaService?.seekTo(progress * 1000)
                    mediaService?.seekMediaSesion(progress * 1000)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        }
        )
        // Default intent; each command replaces it with one that carries extras.
        intentMedia = Intent(this, MediaService::class.java)
    }

    fun playClick(tipoData: String, urlData: String, nombreData: String, colorData: String, imagen: String? = null) {
        // Stops the previous ticker so two tickers never update the same views.
        if (runnable != null){
            runnable?.let { handlerMusic.removeCallbacks(it) }
        }
        tipo = tipoData
        url = urlData
        nombre = nombreData
        color = colorData

        textoPlayer = "Cargando $nombreData"
        sonandoTxT.text = textoPlayer
        // The seek bar is enabled for every type except "canal" and restarts at 0.
        seekbar.isEnabled = tipo != "canal"
        seekbar.progress = 0
        btnPlay.isEnabled = true

        // The colors applied below use the value taken before the night-mode swap
        val selectedColor = color
        val nightModeFlags: Int? =
            applicationContext.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            color = color.replace("000000", "FFFFFF")
        }


        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB", so the stored color must be six or
        // eight hex digits or it throws IllegalArgumentException.
        window.decorView.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#$selectedColor"))
        btnPlay.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
        appBarLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#$selectedColor"))
        sonandoTxT.setTextColor(ColorStateList.valueOf(Color.parseColor("#FFFFFF")))
        totalDuracionTXT.setTextColor(ColorStateList.valueOf(Color.parseColor("#FFFFFF")))
        tiempoActualTXT.setTextColor(ColorStateList.valueOf(Color.parseColor("#FFFFFF")))
        appBarTxT.setTextColor(ColorStateList.valueOf(Color.parseColor("#FFFFFF")))
        progressBar.progressBackgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
        progressBar.indeterminateTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
        btnPlay.setBackgroundResource(R.drawable.ic_baseline_pause_48)
        intentMedia = Intent(this, MediaService::class.java)
        intentMedia.putExtra("url", url)
        intentMedia.putExtra("nombre", nombre)
        intentMedia.putExtra("image", imagen)
        intentMedia.putExtra("color", Color.parseColor("#$selectedColor"))
        // The Messenger wraps handler, giving the service a channel for the arg1 state codes.
        intentMedia.putExtra("MESSENGER", Messenger(handler))
        // TIPO is "new" here, against "pause" and "play" in clickBtn.
        intentMedia.putExtra("TIPO", "new")
        // BIND_AUTO_CREATE creates the service if it is not running; the connection arrives later
        // and sets mediaService.
        bindService(intentMedia, this, BIND_AUTO_CREATE)
        startService(intentMedia)
        // The button is hidden behind the spinner until code 1 arrives.
        btnPlay.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
        // Binding is asynchronous, so on the first start mediaService may still be null and this
        // call is skipped.
        mediaService?.showNotification(R.drawable.ic_baseline_pause_48, seekbar)

    }

    fun clickBtn(){
        if (sonando) {
            intentMedia = Intent(this, MediaService::class.java)
            intentMedia.putExtra("url", url)
            intentMedia.putExtra("MESSENGER", Messenger(handler))
            intentMedia.putExtra("TIPO", "pause")
            btnPlay.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24)
            bindService(intentMedia, this, BIND_AUTO_CREATE)
            startService(intentMedia)
            sonando = false
            mediaService?.showNotification(R.drawable.ic_baseline_play_arrow_50, seekbar)

        } else {
            intentMedia = Intent(this, MediaService::class.java)
            intentMedia.putExtra("url", url)
            intentMedia.putExtra("MESSENGER", Messenger(handler))
            intentMedia.putExtra("TIPO", "play")
            btnPlay.setBackgroundResource(R.drawable.ic_baseline_pause_48)
            // startForegroundService is used only on the resume path; the platform then expects
            // the service to promote itself to the foreground.
            ContextCompat.startForegroundService(this, intentMedia)
            bindService(intentMedia, this, BIND_AUTO_CREATE)
            sonando = true
            mediaService?.showNotification(R.drawable.ic_baseline_pause_48, seekbar)
        }

    }
    override fun onClick(view: View) {
        if (view.id == R.id.btnPlay) {
            clickBtn()
        }
    }

    /**
     * The program travels as JSON; the detail screen's answer is handled by responseLauncher.
     */
    fun openProgramaActivity(programa: ProgramaData) {
        val intent = Intent(this, ProgramaDetalleActivity::class.java)
        intent.putExtra("programa", Gson().toJson(programa))
        responseLauncher.launch( intent )
    }

    /**
     * Registered as a field initializer, so it is in place before the activity starts, as the
     * Activity Result API requires.
     */
    private val responseLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val resultActivity = result.data?.getStringExtra("result")
            val resultImage = result.data?.getStringExtra("image")
            val programaData = Gson().fromJson(resultActivity, CanalData::class.java)
            // Playback starts only when url, nombre and color are all present, with type
            // "programa", so the seek bar and ticker are enabled.
            programaData.url?.let {
                programaData.nombre?.let { it1 ->
                    programaData.color?.let { it2 ->
                        playClick("programa", it, it1, it2, resultImage)
                    }
                }
            }

        }
    }


    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {

        // The binder exposes the running service; storing it in the companion makes it visible to
        // the handler and the seek bar.
        mediaService = (service as MediaService.MusicBinder).currentService()

    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
        mediaService = null
    }

    override fun onDestroy() {
        // Drops any pending tick so it does not keep updating views after the activity is gone.
        runnable?.let { handlerMusic.removeCallbacks(it) }
        super.onDestroy()
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every MainActivity instance rather than tied
         * to one.
         */
        var mediaService: MediaService? = null
    }

}
