/*
 * Acts as the admin hub. Each button opens one management activity for templates, backgrounds,
 * stickers or their categories, or opens a new art board, and the back button finishes this
 * activity. Every screen is started on top of this one, so finishing it returns here.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ActivityAdminBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities.ArtBoardActivity

class AdminActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAdminBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdminBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initClickListener()
    }

    /**
     * Each listener only starts an activity; no data is passed except by the new-board button.
     */
    private fun initClickListener() {
        binding.backBtn.setOnClickListener {
            finish()
        }
        binding.newBtn.setOnClickListener {
            gotoArtBoardActivity()
        }
        binding.templatesBtn.setOnClickListener {
            gotoTemplateActivity()
        }
        binding.templatesCategoryBtn.setOnClickListener {
            gotoTemplateCategoryActivity()
        }
        binding.bgBtn.setOnClickListener {
            gotoBackgroundsActivity()
        }
        binding.bgCategoryBtn.setOnClickListener {
            gotoBackgroundsCategoryActivity()
        }
        binding.stickerCategoryBtn.setOnClickListener {
            gotoStickersCategoryActivity()
        }
        binding.stickerBtn.setOnClickListener {
            gotoStickersActivity()
        }
    }

    private fun gotoStickersActivity() {
        startActivity(Intent(this, StickersActivity::class.java))
    }

    private fun gotoBackgroundsActivity() {
        startActivity(Intent(this, BackgroundsActivity::class.java))
    }

    private fun gotoBackgroundsCategoryActivity() {
        startActivity(Intent(this, AdminBgCategoryActivity::class.java))
    }

    private fun gotoTemplateActivity() {
        startActivity(Intent(this, TemplateActivity::class.java))
    }

    private fun gotoTemplateCategoryActivity() {
        startActivity(Intent(this, TemplateCategoryActivity::class.java))
    }

    private fun gotoStickersCategoryActivity() {
        startActivity(Intent(this, AdminStickerCategoryActivity::class.java))
    }

    /**
     * Unlike the other screens, the art board is told how it was opened through two boolean
     * extras, keyed "load_template" and "load_template_from_admin". ArtBoardActivity has to read
     * the same keys for them to take effect.
     */
    private fun gotoArtBoardActivity() {
        val intent = Intent(this, ArtBoardActivity::class.java)
        intent.putExtra("load_template", false)
        intent.putExtra("load_template_from_admin",  true)
        startActivity(intent)
    }
}
