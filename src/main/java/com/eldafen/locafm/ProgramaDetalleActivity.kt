/*
 * Parses the programme JSON once into a field, shows its cover, and gives the same raw JSON to
 * ProgramaDetalleFragment, which lists the podcasts. The fragment calls playClick with the tapped
 * podcast as a CanalData. playClick returns it as JSON in "result", with the cover url in "image",
 * and closes the screen.
 */
package com.eldafen.locafm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.eldafen.locafm.api.models.CanalData
import com.eldafen.locafm.api.models.ProgramaData
import com.eldafen.locafm.databinding.ActivityProgramaDetalleBinding
import com.eldafen.locafm.ui.main.ProgramaDetalleFragment
import com.eldafen.locafm.utils.loadImage
import com.google.gson.Gson

/**
 * Shows one programme, passed as JSON in the extra "programa": its cover and its podcasts. A tapped
 * podcast goes back to MainActivity as the result.
 */
class ProgramaDetalleActivity : AppCompatActivity() {
    private var programa: ProgramaData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityProgramaDetalleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val json = intent.getStringExtra("programa")
        programa = Gson().fromJson(json, ProgramaData::class.java)
        programa?.imagen?.large?.let { binding.imagenPrograma.loadImage(it) }
        // The fragment is added only on first creation, so after a recreate the fragment manager
        // keeps the restored one instead of it being swapped for a fresh instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameLayout, ProgramaDetalleFragment.newInstance(1, json!!))
                .commit()
        }
        binding.cerrarBtn.setOnClickListener { finish() }
    }

    fun playClick(canal: CanalData) {
        val result = Intent()
        result.putExtra("result", Gson().toJson(canal))
        // This is null when the programme has no cover, and the receiver then reads a null string.
        result.putExtra("image", programa?.imagen?.large)
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
