/*
 * Runs the card editor: a ContainerView canvas (artBoard) to which text and image views are added,
 * then moved, styled, layered and saved as a template. onCreate inflates the binding and wires
 * every panel, and a one-shot global layout listener waits until the zoom layout has a size before
 * it reads the intent flags and, in edit mode, rebuilds sharedViewModel.templateModel at that
 * width. When a canvas view becomes active, the header and bottom bar give way to a snapping
 * controller strip, and the position where the strip stops picks the tool panel through
 * txtViewsMap or imgViewsMap. Saving captures the canvas as a bitmap, builds a TemplateModel, and
 * inserts or updates it locally depending on inEditMode, fromRemote and fromAdmin. A finished save
 * also opens a preview.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.BgCategoryAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.BottomNavAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.ColorAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.FontAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.HorizontalLayoutManager
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.LayerAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.StickerCategoryAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ActivityArtBoardBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums.TemplateStatus
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.permissions.AppPermission
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.permissions.checkPermission
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.permissions.requestAllPermissions
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.sheets.BGSheet
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.sheets.StickersSheet
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs.AddTextDialog
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs.AskDraftDialog
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs.ImageCropDialog
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs.ImagePreviewDialog
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs.ProgressDialog
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.Constants
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FileUtils
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ImageLoader
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ListConverter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.LoadingDialog
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ToastUtils
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.AppViewModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.SharedViewModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.widgets.CustomFlag
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.widgets.DotView
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.widgets.RuleView
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pridevel.artboard.enums.Direction
import com.pridevel.artboard.enums.MotionAction
import com.pridevel.artboard.enums.TextAlignment
import com.pridevel.artboard.extensions.swapChildViews
import com.pridevel.artboard.listeners.DraggableListener
import com.pridevel.artboard.utilis.isBold
import com.pridevel.artboard.utilis.isItalic
import com.pridevel.artboard.utilis.isLowerCase
import com.pridevel.artboard.utilis.isUnderlined
import com.pridevel.artboard.utilis.isUpperCase
import com.pridevel.artboard.utilis.textAlignment
import com.pridevel.artboard.utilis.Utils
import com.pridevel.artboard.widgets.ContainerView
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(AppCompatActivity::class)
class ArtBoardActivity : Hilt_ArtBoardActivity() {

    /**
     * Assigned first in onCreate; every init* method and listener reads it, so none of them may
     * run before the inflate.
     */
    internal lateinit var binding: ActivityArtBoardBinding
    private lateinit var layerAdapter: LayerAdapter
    /**
     * An empty value means the card has no image background. saveTemplate uses that to decide
     * whether to blank bgView around the capture, and color slot 4 loads this value as the picker
     * palette. Nothing in this class assigns it.
     */
    internal var bgImage: String = ""
    private lateinit var adapter: BottomNavAdapter
    private val sharedViewModel: SharedViewModel by viewModels()
    private lateinit var pickerLayoutManager: HorizontalLayoutManager

    internal lateinit var artBoard: ContainerView
    /**
     * Read from the "load_template" extra only once the first layout pass has run. Until then it
     * is false, so a reset tapped that early does not reload.
     */
    private var inEditMode: Boolean = false

    /**
     * Routes the next crop result: true sends it to the background, false adds it to the canvas
     * through applyCroppedImage. Both import callbacks set it just before they open the picker.
     */
    private var isBGRequest: Boolean = false

    private lateinit var colorAdapter: ColorAdapter
    /**
     * Holds the single coroutine that the arrow buttons start; startMovingSticker cancels it
     * before it launches a replacement, so at most one is alive.
     */
    private var moveJob: Job? = null

    internal val viewModel: AppViewModel by viewModels()

    internal lateinit var bgCategoryAdapter: BgCategoryAdapter
    internal lateinit var stickerCategoryAdapter: StickerCategoryAdapter

    /**
     * The last sizes pushed into the size ruler, in pixels of text size or view width. The
     * starting 70 and 250 apply only until a view is selected or resized.
     */
    private var defaultTextSize = 70f
    private var defaultImageSize = 250

    /**
     * Views rebuilt from a loaded template, and empty for a new card. Its size is the baseline:
     * back asks about a draft only when the canvas has more children than this, and undo is
     * enabled only when the undo count minus one exceeds it.
     */
    private var templateList: List<View> = ArrayList()

    /**
     * Set from "load_template_from_remote"; in saveTemplate it turns an edit into an insert
     * instead of an update.
     */
    private var fromRemote = false

    /**
     * Set from "load_template_from_admin"; when true, saving skips local storage and declining the
     * draft dialog never saves.
     */
    private var fromAdmin = false


    private lateinit var fontAdapter: FontAdapter

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity reaches STARTED. A cancelled pick does nothing. A result with no data
     * URI still opens the crop dialog, with a null bitmap.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            val bitmap = if (uri != null) FuncsUtil.toBitmap(uri, this@ArtBoardActivity.contentResolver) else null
            showCropImageDialog(
                bitmap
            )
        }
    }
    /**
     * Both maps key a panel root by strip position, so the same panel can sit under different
     * keys, for example the size panel at 2 for text and 1 for images.
     */
    private lateinit var imgViewsMap: MutableMap<Int, View>
    private lateinit var txtViewsMap: MutableMap<Int, View>
    /**
     * Loaded on an IO thread at startup and null until that finishes; a "None" tap or a save
     * before then passes null as the bitmap.
     */
    private var transparentBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArtBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        artBoard = binding.artBoardView
        // The listener is registered before the init calls, but it fires only after the first
        // layout, when zoomLayout has real dimensions for sizing and for template scaling.
        binding.zoomLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        initViews()
        initValue()
        createTransparentBitmap()
        initColorPicker()
        initSizeView()
        initColorView()
        initFontsView()
        initRotationView()
        initSeekBarsView()
        initControllerView()
        initBGCategoryView()
        initStickerCategoryView()
        setUpLayerAdapter()
        initControlListeners()
        initStyleListeners()
        initClickListener()
        initBottomNavigationListener()
        initCanvasEditorListener()
        // Starts the screen in the no-selection state, with the normal header and bottom
        // navigation and the controller and category panels hidden.
        disableControllerView()
        // Runs last, after bgCategoryAdapter and stickerCategoryAdapter have been assigned above,
        // so both internal lateinit adapters exist when the collectors start.
        initData()
    }

    /**
     * The launch uses a bare CoroutineScope on Dispatchers.IO, so it is not bound to the activity
     * lifecycle, and the field is written from an IO thread.
     */
    private fun createTransparentBitmap() {
        CoroutineScope(
            Dispatchers.IO
        )
            .launch {
                transparentBitmap =
                    FileUtils.getBitmapFromResource(
                        this@ArtBoardActivity,
                        R.drawable.img_bg_transparent
                    )
            }
    }


    /**
     * Shows the loading dialog, then on the main thread converts the stored template into views
     * sized for the current zoomLayout width. It applies the stored background and adds each view,
     * passing the template's own width and height so reloadMyView can scale positions.
     * templateList is replaced here, which resets the undo and draft baselines.
     */
    private fun reloadTemplate() {
        LoadingDialog.show(this@ArtBoardActivity)
        CoroutineScope(
            Dispatchers.Main
        )
            .launch {
                // Reads 0 before the first layout, which is why this method is only reached from
                // the layout listener or the reset button.
                val parentWidth = binding.zoomLayout.width

                templateList = ListConverter
                    .convertDraftListToViewList(
                        this@ArtBoardActivity,
                        sharedViewModel.templateModel,
                        parentWidth
                    )

                setBackgroundImage(
                    null,
                    sharedViewModel.templateModel.bgTemplate
                )

                this@ArtBoardActivity.templateList.forEach { view ->
                    artBoard.reloadMyView(
                        view,
                        sharedViewModel.templateModel.width,
                        sharedViewModel.templateModel.height
                    )
                }
                LoadingDialog.dismiss()
                // The follow-up runs on IO after the loading dialog closes and is not awaited, so
                // the canvas is already interactive while it runs.
                CoroutineScope(Dispatchers.IO).launch {


                    reloadTemplateFollowUp(
                        this@ArtBoardActivity
                    )
                }
            }
    }

    /**
     * A global layout callback fires on every layout pass, so the listener removes itself first
     * and the body runs once. It copies zoomLayout's measured size onto constraintLayout, so a
     * 1080×1500 zoom area gives a 1080×1500 canvas container, and then reads the launch flags.
     */
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        binding.zoomLayout.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)

        val widthParent = binding.zoomLayout.width
        val heightParent = binding.zoomLayout.height
        binding.constraintLayout.layoutParams.width = widthParent
        binding.constraintLayout.layoutParams.height = heightParent
        binding.constraintLayout.requestLayout()

        inEditMode = intent.getBooleanExtra(
            "load_template",
            false
        )

        fromRemote = intent.getBooleanExtra(
            "load_template_from_remote",
            false
        )
        fromAdmin = intent.getBooleanExtra(
            "load_template_from_admin",
            false
        )


        if (inEditMode)
            reloadTemplate()
    }

    /**
     * A new card (empty templateList) always exits. A loaded template asks about a draft only if
     * views were added: with 5 loaded and 7 children it asks, with 5 and 5 it exits. The header
     * back button instead asks whenever a template was loaded.
     */
    override fun onBackPressed() {
        if (templateList.isNotEmpty())
            if (artBoard.childCount > templateList.size)
                showAskDraftDialog()
            else
                super.onBackPressed()
        else super.onBackPressed()

    }


    /**
     * repeatOnLifecycle(CREATED) only stops at destroy, so each collector runs once for the
     * activity's life. The fetch calls come after the launches, but the launches are dispatched
     * rather than run inline.
     */
    private fun initData() {
        lifecycleScope.launch(
            Dispatchers.Main
        )
        {
            repeatOnLifecycle(Lifecycle.State.CREATED)
            {
                collectBackgroundCategories(this@ArtBoardActivity)


            }
        }

        viewModel.fetchBackgroundsCategories()

        lifecycleScope.launch(
            Dispatchers.Main
        )
        {
            repeatOnLifecycle(Lifecycle.State.CREATED)
            {
                collectStickerCategories(this@ArtBoardActivity)


            }
        }

        viewModel.fetchStickersCategories()
    }

    /**
     * The adapter starts empty; showHideLayerDialog fills it from artBoard.getAllViewList each
     * time the panel opens. The three lambdas handle a row tap, the lock toggle and the visibility
     * toggle.
     */
    private fun setUpLayerAdapter() {
        layerAdapter = LayerAdapter(
            emptyList(),
            { view -> onLayerItemClick(view) },
            { view -> onLockItemClick(view) },
            { view -> onVisibilityItemClick(view) }
        )
        binding.layerView.list.layoutManager = LinearLayoutManager(this@ArtBoardActivity)
        binding.layerView.list.adapter = layerAdapter
        binding.layerView.list.dragListener = onItemDragListener
    }

    private val onItemDragListener = object : OnItemDragListener<View> {
        // Intermediate drag positions are ignored; the canvas is reordered once, on drop.
        override fun onItemDragged(previousPosition: Int, newPosition: Int, item: View) {
        }

        // Layer list positions count from the top-most view (getAllViewList), so they are turned
        // into artBoard child indices. It is refilled from getAllViewList each time the panel opens.
        override fun onItemDropped(initialPosition: Int, finalPosition: Int, item: View) {
            // With 4 children, dragging row 0 to row 2 swaps child 3 with child 1.
            artBoard.swapChildViews(artBoard.childCount - 1 - initialPosition, artBoard.childCount - 1 - finalPosition)
        }
    }

    /**
     * Treats the view's current isEnabled as the lock state, enabled meaning draggable, and does
     * not change that flag itself.
     */
    internal fun onLockItemClick(view: View) {
        if (view.isEnabled) artBoard.enableDrag(view)
        else artBoard.disableDrag(view)
    }

    internal fun onLayerItemClick(view: View) {
        artBoard.animateView(view)
    }

    /**
     * Mirrors the view's current visibility into the canvas state rather than toggling it here.
     */
    internal fun onVisibilityItemClick(view: View) {
        val value = view.visibility
        if (value == View.VISIBLE) artBoard.visibleView(view)
        else artBoard.inVisibleView(view)
    }

    private fun initFontsView() {
        fontAdapter = FontAdapter(
            FuncsUtil.getFontList(this@ArtBoardActivity)
        ) { font -> onFontItemClick(font) }
        // The font list comes from FuncsUtil, and a tap passes the chosen font name to setTxtFont
        // for the active text view.
        binding?.fontView?.rvFont.apply {
            this?.adapter = fontAdapter
        }

    }

    private fun initBGCategoryView() {
        // Three callbacks: a category tap opens BGSheet, import picks a device image, and none
        // applies the transparent background.
        bgCategoryAdapter = BgCategoryAdapter(
            { pos, list -> onBgCategoryItemClick(pos, list) },
            { onImportClick() },
            { onNoneClick() }
        )
        binding?.bgCategoryView?.rvBgCategory.apply {
            this?.adapter = bgCategoryAdapter
        }

    }

    private fun initStickerCategoryView() {
        // The sticker category list is bound to the RecyclerView whose id inside
        // stickerCategoryView is rvBgCategory.
        stickerCategoryAdapter = StickerCategoryAdapter(
            { pos, list -> onStickerCategoryItemClick(pos, list) },
            { onStickerImportClick() },
        )
        binding?.stickerCategoryView?.rvBgCategory.apply {
            this?.adapter = stickerCategoryAdapter
        }

    }


    internal fun onFontItemClick(font: String) {
        artBoard.setTxtFont(font)
    }

    internal fun onBgCategoryItemClick(pos: Int, list: List<BgCategoryModel>) {
        // The sheet gets the tapped index and the full category list; the bgLabel it reports back
        // is not used by onBgClick.
        BGSheet(pos, list) { model, bgLabel -> onBgClick(model, bgLabel) }.also {
            it.show(this@ArtBoardActivity.supportFragmentManager, it.tag)
        }
    }

    internal fun onStickerCategoryItemClick(pos: Int, list: List<StickersCategoryModel>) {
        StickersSheet(pos, list) { model -> onStickerClick(model) }.also {
            it.show(this@ArtBoardActivity.supportFragmentManager, it.tag)
        }
    }

    internal fun onBgClick(model: BackgroundModel, bgLabel: String) {
        // A remote background is applied by URL only, with no bitmap.
        setBackgroundImage(
            null,
            model.bg!!
        )
    }

    internal fun onStickerClick(model: StickersModel) {
        addImageSticker(model.bg)
    }

    internal fun addImageSticker(bg: String?) {
        binding.artBoardView.addMyView(
            Utils.getCustomImageView(
                bg.toString(),
                this@ArtBoardActivity
            )
        )
    }

    internal fun onImportClick() {
        isBGRequest = true
        openImagePicker()
    }

    internal fun onStickerImportClick() {
        isBGRequest = false
        openImagePicker()
    }

    internal fun onNoneClick() {
        // "None" passes the preloaded transparent bitmap with an empty URL and the transparent
        // flag set.
        setBackgroundImage(
            transparentBitmap,
            "",
            isTransparentBg = true
        )
    }

    private fun setBackgroundImage(
        bitmap: Bitmap?,
        url: String?,
        isTransparentBg: Boolean = false
    ) {

        // Returns before the background is applied; backgroundImageUpdate runs later on the main
        // thread in a bare scope.
        CoroutineScope(
            Dispatchers.Main
        ).launch {
            backgroundImageUpdate(
                url,
                this@ArtBoardActivity,
                bitmap,
                isTransparentBg
            )
        }

    }

    private fun initColorView() {
        // Blanks are inserted at 0, 2 and 4 after the colors, and each insert shifts the rest:
        // [c0,c1,c2] becomes ["",c0,"",c1,"",c2]. Those three blanks are the special slots
        // onColorItemClick handles by position. The final insert needs at least two custom colors.
        val colorList = mutableListOf<String>().apply {
            addAll(Constants.CUSTOM_COLORS)
            add(0, "")
            add(2, "")
            add(4, "")
        }
        colorAdapter = ColorAdapter(
            colorList
        ) { s, pos -> onColorItemClick(s, pos) }
        binding?.colorView?.rvColor.apply {
            this?.adapter = colorAdapter
        }
    }

    /**
     * Sets the style and alignment highlights from the selected text view. An alignment other than
     * START, CENTER or END leaves the alignment buttons as they were.
     */
    private fun initStyleView(
        isBold: Boolean,
        isUnderLine: Boolean,
        isItalic: Boolean,
        isLowerCase: Boolean,
        isUpperCase: Boolean,
        alignment: TextAlignment
    ) {
        binding?.styleView?.apply {
            boldBtn.isActivated = isBold
            underLineBtn.isActivated = isUnderLine
            italicBtn.isActivated = isItalic
            smallCaseBtn.isActivated = isLowerCase
            capitalCaseBtn.isActivated = isUpperCase

        }
        binding?.alignView?.apply {
            when (alignment) {
                TextAlignment.START -> {
                    leftAlignBtn.isActivated = true
                    centerAlignBtn.isActivated = false
                    rightAlignBtn.isActivated = false
                }

                TextAlignment.CENTER -> {
                    leftAlignBtn.isActivated = false
                    centerAlignBtn.isActivated = true
                    rightAlignBtn.isActivated = false
                }
                TextAlignment.END -> {
                    leftAlignBtn.isActivated = false
                    centerAlignBtn.isActivated = false
                    rightAlignBtn.isActivated = true
                }
                else -> {}
            }

        }

    }


    /**
     * Slot 0 applies black, slot 2 opens the plain color picker, and slot 4 opens a picker whose
     * palette is the current background image. Any other slot parses its hex string, and blank
     * entries are skipped.
     */
    internal fun onColorItemClick(color: String, pos: Int) {
        when (pos) {
            0 -> {
                artBoard.setTextColor(ContextCompat.getColor(this@ArtBoardActivity, R.color.black))
            }

            2 -> {
                showColorPicker(R.color.black)
            }

            4 -> {
                ImageLoader.loadImageDrawable(
                    this@ArtBoardActivity, bgImage
                ) {
                    // If the background image does not load to a drawable, no picker is shown.
                    it?.let { drawable ->
                        showColorPicker(
                            drawable
                        )
                    }
                }
            }

            else -> {
                if (color.isNotEmpty())
                    artBoard.setTextColor(Color.parseColor(color))
            }
        }
    }


    /**
     * Hides the picker overlay and both pickers, gives each picker the custom flag layout, starts
     * the plain picker on red and centers the drawable picker's selector.
     */
    private fun initColorPicker() {
        binding?.colorPickerView?.apply {
            root.visibility = View.GONE
            colorPickerView.visibility = View.GONE
            colorPickerViewDrawable.visibility = View.GONE
            colorPickerView.flagView = CustomFlag(
                this@ArtBoardActivity,
                R.layout.layout_custom_flag
            )

            colorPickerViewDrawable.flagView = CustomFlag(
                this@ArtBoardActivity,
                R.layout.layout_custom_flag
            )

            colorPickerView.setInitialColor(
                ContextCompat.getColor(this@ArtBoardActivity, R.color.red)
            )
            colorPickerViewDrawable.selectCenter()
        }
    }

    /**
     * Shows only the drawable picker with the given palette. Each call replaces the previous
     * listener, so only the latest target is recolored.
     */
    private fun showColorPicker(drawable: Drawable) {


        binding?.colorPickerView?.apply {
            root.visibility = View.VISIBLE
            colorPickerView.visibility = View.GONE

            colorPickerViewDrawable.visibility = View.VISIBLE
            colorPickerViewDrawable.setPaletteDrawable(drawable)

            colorPickerViewDrawable.setColorListener(object : ColorEnvelopeListener {
                override fun onColorSelected(
                    envelope: ColorEnvelope,
                    fromUser: Boolean
                ) {
                    // fromUser is not checked, so a selection the picker reports on its own also
                    // recolors the active text.
                    artBoard.setTextColor(envelope.color)
                }
            })

            // Done only hides the overlay; the last color reported stays applied.
            doneBtn.setOnClickListener {
                root.visibility = View.GONE
            }
        }

    }

    /**
     * Shows only the plain color wheel; colors apply live as they are selected, and Done just
     * closes the overlay.
     */
    private fun showColorPicker(colorRes: Int) {


        binding?.colorPickerView?.apply {
            root.visibility = View.VISIBLE
            colorPickerView.visibility = View.VISIBLE

            colorPickerViewDrawable.visibility = View.GONE
            colorPickerView.setColorListener(object : ColorEnvelopeListener {
                override fun onColorSelected(
                    envelope: ColorEnvelope,
                    fromUser: Boolean
                ) {
                    artBoard.setTextColor(envelope.color)
                }
            })

            doneBtn.setOnClickListener {
                root.visibility = View.GONE
            }
        }

    }

    private fun initViews() {

        // Key n is the panel shown when the strip stops on item n, so the order has to match the
        // text controller list that updateControllerAdapter submits.
        txtViewsMap = mutableMapOf(
            0 to binding.controlView.root,
            1 to binding.fontView.root,
            2 to binding.sizeView.root,
            3 to binding.colorView.root,
            4 to binding.alignView.root,
            5 to binding.styleView.root,
            6 to binding.shadowView.root,
            7 to binding.opacityView.root,
            8 to binding.rotationView.root,
            9 to binding.spacingView.root,
            10 to binding.dRotationView.root
        )

        // The same rule holds for the image controller list: position 1 shows the size panel here
        // but the font panel for text.
        imgViewsMap = mutableMapOf(
            0 to binding.controlView.root,
            1 to binding.sizeView.root,
            2 to binding.opacityView.root,
            3 to binding.rotationView.root,
            4 to binding.dRotationView.root
        )

    }

    internal fun onItemClick(pos: Int) {
        Log.d("POSITIONCHECKER", "pos===> $pos")
        // Only scrolls the strip to the tapped item; the panel switches when the scroll-stop
        // listener reports the position.
        pickerLayoutManager.setSelectedItemPosition(pos, this@ArtBoardActivity)
    }

    private fun initControllerView() {
        pickerLayoutManager = HorizontalLayoutManager(this, RecyclerView.HORIZONTAL, false)
        adapter = BottomNavAdapter(this@ArtBoardActivity) { pos -> onItemClick(pos) }


        // LinearSnapHelper settles the nearest item at the center, and clipToPadding false lets
        // items scroll into the padded edges so the end items can reach the center.
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.bottomNaViewController.rvHorizontalPicker)
        binding.bottomNaViewController.rvHorizontalPicker.layoutManager = pickerLayoutManager
        binding.bottomNaViewController.rvHorizontalPicker.adapter = adapter

        pickerLayoutManager.setOnScrollStopListener(object :
            HorizontalLayoutManager.OnScrollStopListener {
            override fun selectedView(pos: Int) {
                showControllerViewAccordingToPosition(pos)
            }
        })
        binding.bottomNaViewController.rvHorizontalPicker.clipToPadding = false
    }

    /**
     * Does nothing without an active view. For text, it hides every text panel, resets the size
     * ruler to defaultTextSize and shows the panel for pos. For an image, it also hides the text
     * panels, which include font, color and style, before showing imgViewsMap[pos]. A position
     * with no entry leaves every panel hidden.
     */
    private fun showControllerViewAccordingToPosition(pos: Int) {
        val view = artBoard.activeView
        view?.let {
            when (view) {
                is TextView -> {
                    txtViewsMap.forEach {
                        val v = it.value
                        if (v == binding.sizeView.root)
                            binding.sizeView.rvView.setCurrentValue(defaultTextSize)
                        v.visibility = View.INVISIBLE
                    }

                    txtViewsMap[pos]?.visibility = View.VISIBLE

                }

                is ImageView -> {
                    imgViewsMap.forEach {
                        val v = it.value
                        if (v == binding.sizeView.root)
                            binding.sizeView.rvView.setCurrentValue(defaultImageSize.toFloat())
                        v.visibility = View.INVISIBLE
                    }
                    txtViewsMap.forEach {
                        val v = it.value
                        v.visibility = View.INVISIBLE
                    }
                    imgViewsMap[pos]?.visibility = View.VISIBLE
                }
            }
        }

    }

    private fun initSizeView() {
        // Values set through setCurrentValue only refresh the label; zoomView runs only when
        // isMoved is true, so a value of 72.6 shows "72%" and resizes only if the user dragged.
        binding.sizeView.rvView.setOnValueChangedListener(object : RuleView.OnValueChangedListener {
            override fun onValueChanged(value: Float, isMoved: Boolean) {
                Log.d("sizeView", "is Moved = $isMoved")
                binding.sizeView.counterTxt.text = "${value.toInt()}%"
                if (isMoved)
                    artBoard.zoomView(value)
            }
        })
    }

    private fun initRotationView() {
        binding.rotationView.rvView.setOnValueChangedListener(
            object : DotView.OnValueChangedListener {
                override fun onValueChanged(value: Float, isMoved: Boolean) {
                    // The dot value is scaled by 20 and rounded, so 2.37 becomes 47.4 and then 47.
                    val degree = (value * 20)

                    val roundedValue = Math.round(degree).toFloat()

                    binding.rotationView.counterTxt.text = "${roundedValue.toInt()}%"
                    // Each change posts its own delayed rotation on the current thread's looper,
                    // so a fast drag queues several rotations that land in order 50 ms later.
                    val handler = Handler()

                    handler.postDelayed({
                        artBoard.rotateActiveView(roundedValue)
                    }, 50)

                }
            })
    }

    private fun initValue() {
        // Undo and redo start dimmed until the canvas listener reports whether they are available.
        binding.headerViewNext.imgRevert.alpha = 0.6f
        binding.headerViewNext.imgForward.alpha = 0.6f
    }

    private fun initClickListener() {
        // Both headers' layer buttons drop the selection handles before toggling the layer panel.
        binding.headerViewNext.imgLayer.setOnClickListener {
            artBoard.removeControllerView()
            showHideLayerDialog()
        }
        binding.headerViewDone.imgLayer.setOnClickListener {
            artBoard.removeControllerView()
            showHideLayerDialog()
        }

        binding.headerViewNext.backBtn.setOnClickListener {


            // Unlike onBackPressed, this asks whenever a template was loaded, even with nothing
            // added.
            if (templateList.isNotEmpty()) showAskDraftDialog()
            else finish()

        }
        binding.headerViewNext.imgRevert.setOnClickListener {
            artBoard.undo()
        }
        // Clears the canvas; only a template being edited is rebuilt, so a new card is left empty.
        binding.headerViewNext.imgReset.setOnClickListener {
            artBoard.removeAllViews()
            if (inEditMode)
                reloadTemplate()
        }
        binding.headerViewNext.imgForward.setOnClickListener {
            artBoard.redo()
        }

        binding.headerViewDone.imgDone.setOnClickListener {
            artBoard.removeControllerView()
        }

        if (intent.getBooleanExtra("load_template_from_admin", false)) binding.headerViewNext.nextBtn.text =
            "Upload"


        binding.headerViewNext.nextBtn.setOnClickListener {
            showProgressDialog()
        }
    }

    /**
     * Confirming saves as PENDING, except for admins. Declining, and any admin answer, finishes
     * the activity without saving.
     */
    private fun showAskDraftDialog() {
        AskDraftDialog()
            .apply {
                setListener(object : AskDraftDialog.AskDraftDialogListener {
                    override fun onPressed(ok: Boolean) {
                        if (ok && !fromAdmin) saveTemplate(TemplateStatus.PENDING)
                        else finish()
                    }
                })
            }
            .also {
                it.show(supportFragmentManager, "AskDraftDialog")
            }


    }

    /**
     * Captures the canvas on Default, writes the template image on IO, then builds the model on
     * Default; each step needs the previous result. The whole sequence runs in a bare main-thread
     * scope with the loading dialog shown.
     */
    private fun saveTemplate(status: TemplateStatus) {

        LoadingDialog.show(this@ArtBoardActivity)

        CoroutineScope(
            Dispatchers.Main
        ).launch {


            // With no image background, bgView is blanked so the capture does not include the
            // transparent placeholder, which is put back right after.
            if (bgImage.isEmpty()) binding.bgView.setImageBitmap(null)

            val artBoardImage = withContext(Dispatchers.Default)
            {
                captureArtBoardBitmap(
                    this@ArtBoardActivity
                )
            }

            if (bgImage.isEmpty()) setBackgroundImage(
                transparentBitmap,
                "", true
            )


            val threadUrl = withContext(Dispatchers.IO)
            {
                buildTemplateImage(
                    this@ArtBoardActivity,
                    artBoardImage
                )
            }

            val templateModel = withContext(Dispatchers.Default)
            {
                buildTemplateModel(
                    status,
                    this@ArtBoardActivity,
                    threadUrl
                )
            }

            // Admins store nothing locally. A new card, or one loaded from remote, is inserted as
            // a new row; a local template being edited is updated under its existing id.
            if (!fromAdmin) {
                if (!inEditMode || fromRemote) {
                    Log.d(
                        "SAVEDLOCAL",
                        "insert " + templateModel.templateImg
                    )
                    insertLocal(
                        templateModel
                    )

                } else {
                    templateModel.id = sharedViewModel.templateModel.id
                    Log.d(
                        "SAVEDLOCAL",
                        "update " + templateModel.templateImg
                    )
                    updateLocal(
                        templateModel
                    )
                }
            }

            LoadingDialog.dismiss()

            // Only a COMPLETED save opens the preview with the captured bitmap; a PENDING draft
            // just closes the loading dialog.
            if (status == TemplateStatus.COMPLETED) ImagePreviewDialog(
                artBoardImage,
                fromAdmin
            ).apply {
                setListener(
                    templateSaveCallback(
                        this@ArtBoardActivity,
                        templateModel
                    )
                )
            }.also {
                it.show(
                    supportFragmentManager,
                    "ImagePreviewDialog"
                )
            }


        }

    }

    private fun initBottomNavigationListener() {
        // Each item hides the other panels; stickers, backgrounds and effects toggle their own
        // panel. Returning true marks the item as selected.
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.add_text -> {
                    hideBgCategoryLayout()
                    hideFilterLayout()
                    hideStickerCategoryLayout()

                    showAddTextDialog()
                }

                R.id.sticker -> {
                    hideBgCategoryLayout()
                    hideFilterLayout()
                    showStickerCategoryLayout()

                }

                R.id.bg -> {
                    hideFilterLayout()
                    hideStickerCategoryLayout()
                    showBgCategoryLayout()
                }

                R.id.effects -> {
                    hideBgCategoryLayout()
                    hideStickerCategoryLayout()
                    showFiltersLayout()
                }
            }
            true
        }
    }

    private fun initControlListeners() {
        // The edit button is the only control that opens a dialog; delete, duplicate and the flips
        // act directly on the active view.
        binding?.controlView?.editBtn?.setOnClickListener {
            showEditTextDialog()
        }

        binding?.controlView?.deleteBtn?.setOnClickListener {
            artBoard.removeMyActiveView()
        }
        binding?.controlView?.duplicateBtn?.setOnClickListener {
            artBoard.duplicateActiveView()

        }
        binding?.controlView?.flipHorizontalBtn?.setOnClickListener {
            artBoard.flipActiveViewHorizontally()
        }
        binding?.controlView?.flipVerticalBtn?.setOnClickListener {
            artBoard.flipActiveViewVertical()
        }

        // Press starts moving in that direction. Release or cancel calls startMovingSticker again
        // with false, which first cancels the running job. Returning true consumes the touch, so
        // no click is generated.
        binding?.controlView?.leftBtn?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> startMovingSticker(Direction.LEFT, true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startMovingSticker(
                    Direction.LEFT,
                    false
                )
            }
            true
        }
        binding?.controlView?.rightBtn?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> startMovingSticker(Direction.RIGHT, true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startMovingSticker(
                    Direction.RIGHT,
                    false
                )
            }
            true
        }
        binding?.controlView?.upBtn?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> startMovingSticker(Direction.UP, true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startMovingSticker(
                    Direction.UP,
                    false
                )
            }
            true
        }
        binding?.controlView?.downBtn?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> startMovingSticker(Direction.DOWN, true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startMovingSticker(
                    Direction.DOWN,
                    false
                )
            }
            true
        }
    }

    private fun initStyleListeners() {
        // The alignment buttons are exclusive. Tapping the highlighted one turns its highlight off
        // but still applies that alignment.
        binding?.alignView?.centerAlignBtn?.setOnClickListener {

            binding?.alignView?.centerAlignBtn?.isActivated =
                !binding.alignView.centerAlignBtn.isActivated
            binding?.alignView?.leftAlignBtn?.isActivated = false
            binding?.alignView?.rightAlignBtn?.isActivated = false
            artBoard.setTxtAlignment(TextAlignment.CENTER)
        }
        binding?.alignView?.leftAlignBtn?.setOnClickListener {
            binding?.alignView?.centerAlignBtn?.isActivated = false
            binding?.alignView?.leftAlignBtn?.isActivated =
                !binding.alignView.leftAlignBtn.isActivated
            binding?.alignView?.rightAlignBtn?.isActivated = false
            artBoard.setTxtAlignment(TextAlignment.START)
        }
        binding?.alignView?.rightAlignBtn?.setOnClickListener {
            binding?.alignView?.centerAlignBtn?.isActivated = false
            binding?.alignView?.leftAlignBtn?.isActivated = false
            binding?.alignView?.rightAlignBtn?.isActivated =
                !binding.alignView.rightAlignBtn.isActivated
            artBoard.setTxtAlignment(TextAlignment.END)
        }
        // Bold, underline and italic flip their own highlight and the canvas toggle together.
        binding?.styleView?.boldBtn?.setOnClickListener {
            binding?.styleView?.boldBtn?.isActivated = !binding.styleView.boldBtn.isActivated
            artBoard.setTxtBold()
        }
        binding?.styleView?.underLineBtn?.setOnClickListener {
            binding?.styleView?.underLineBtn?.isActivated =
                !binding.styleView.underLineBtn.isActivated
            artBoard.setTxtUnderline()
        }
        binding?.styleView?.italicBtn?.setOnClickListener {
            binding?.styleView?.italicBtn?.isActivated = !binding.styleView.italicBtn.isActivated
            artBoard.setTxtItalic()
        }
        // The case buttons change the text but not their highlight, which initStyleView sets only
        // when a view is selected.
        binding?.styleView?.smallCaseBtn?.setOnClickListener {
            artBoard.setTxtLowercase()
        }
        binding?.styleView?.capitalCaseBtn?.setOnClickListener {
            artBoard.setTxtUppercase()
        }

    }


    /**
     * Uploads into the category last shown on the admin Templates screen; with none chosen yet,
     * nothing is uploaded and the admin is told to choose one there first.
     */
    internal fun insertRemote(cardModel: TemplateModel) {
        // Returns before launching anything, after the toast, when no category is set.
        val category = sharedViewModel.templateCategoryModel
            ?: return ToastUtils.shortToast(this, "Choose a template category on the Templates screen first.")

        lifecycleScope.launch(
            Dispatchers.Main
        )
        {
            // Collected on the main thread inside lifecycleScope, so the collection stops if the
            // activity is destroyed.
            viewModel.repo
                .saveTemplateRemote(
                    cardModel,
                    category
                )
                .collect(remoteTemplateCollector(this@ArtBoardActivity))

        }
    }

    private fun updateLocal(cardModel: TemplateModel) {

        lifecycleScope.launch(
            Dispatchers.IO
        )
        {
            // Runs once: a return to the foreground does not save the template again.
            updateLocalCollector(
                this@ArtBoardActivity,
                cardModel
            )
        }
    }

    private fun insertLocal(model: TemplateModel) {
        lifecycleScope.launch(
            Dispatchers.IO
        )
        {
            // Runs once, as updateLocal does, so no second row is inserted on a later return.
            insertLocalCollector(
                this@ArtBoardActivity,
                model
            )
        }
    }


    /**
     * The show methods toggle their panel; the hide methods act only when the panel is visible.
     */
    private fun showBgCategoryLayout() {
        if (binding.bgCategoryView.root.visibility == View.VISIBLE) hideBgCategoryLayout()
        else binding.bgCategoryView.root.visibility = View.VISIBLE
    }

    private fun hideBgCategoryLayout() {
        if (binding.bgCategoryView.root.visibility == View.VISIBLE) binding.bgCategoryView.root.visibility =
            View.GONE
    }

    private fun showStickerCategoryLayout() {
        if (binding.stickerCategoryView.root.visibility == View.VISIBLE) hideStickerCategoryLayout()
        else binding.stickerCategoryView.root.visibility = View.VISIBLE
    }

    private fun showFiltersLayout() {
        if (binding.filtersView.root.visibility == View.VISIBLE) hideFilterLayout()
        else binding.filtersView.root.visibility = View.VISIBLE
    }

    private fun hideStickerCategoryLayout() {
        if (binding.stickerCategoryView.root.visibility == View.VISIBLE) binding.stickerCategoryView.root.visibility =
            View.GONE
    }

    private fun hideFilterLayout() {
        if (binding.filtersView.root.visibility == View.VISIBLE) binding.filtersView.root.visibility =
            View.GONE
    }

    private fun showEffectsLayout() {
        if (binding.bgCategoryView.root.visibility == View.VISIBLE) binding.bgCategoryView.root.visibility =
            View.GONE
        else binding.bgCategoryView.root.visibility = View.VISIBLE
    }

    private fun initSeekBarsView() {
        // seekBarX supplies rotate3D's second argument and seekBarY its first; the other argument
        // is the view's current rotationX or rotationY. enableControllerView loads seekBarX from
        // rotationY and seekBarY from rotationX.
        binding?.dRotationView?.seekBarX?.addOnChangeListener { _, value, fromUser ->
            artBoard.activeView?.let { artBoard.rotate3D(it.rotationX, value) }
        }
        binding?.dRotationView?.seekBarY?.addOnChangeListener { _, value, fromUser ->
            artBoard.activeView?.let { artBoard.rotate3D(value, it.rotationY) }
        }
        binding?.opacityView?.seekBarOpacity?.addOnChangeListener { _, value, _ ->
            artBoard.setOpacity(value)
        }
        // One slider sets both line and letter spacing to the same value.
        binding?.spacingView?.seekBarSpacing?.addOnChangeListener { _, value, _ ->
            artBoard.setLineSpacing(value)
            artBoard.setLetterSpacing(value)
        }
        // The shadow is always black. A value of 0 sets the radius to 0; any other value, for
        // example 5, gives radius 12 with a 5,5 offset.
        binding?.shadowView?.seekBarShadow?.addOnChangeListener { _, value, _ ->
            artBoard.setTxtShadowColor(Color.BLACK)
            if (value == 0f) artBoard.setTxtShadowRadius(0f)
            else artBoard.setTxtShadowRadius(12f)
            artBoard.setTxtShadowDx(value)
            artBoard.setTxtShadowDy(value)
        }

    }

    /**
     * Always cancels the running job and launches a new one, even on release;
     * moveStickerRepeatedly gets the pressed flag and the direction.
     */
    private fun startMovingSticker(direction: Direction, isPressed: Boolean) {
        stopMovingSticker()  // Stop if already moving
        moveJob = CoroutineScope(
            Dispatchers.Main
        ).launch {
            moveStickerRepeatedly(
                isPressed,
                this@ArtBoardActivity,
                direction
            )
        }
    }

    internal fun stopMovingSticker() {
        moveJob?.cancel()
    }

    /**
     * The cast assumes text, because the edit button is shown only for a text view and made
     * invisible for images.
     */
    private fun showEditTextDialog() {
        AddTextDialog((artBoard.activeView as TextView).text.toString())
            .apply {
                setListener(object : AddTextDialog.AddTextDialogListener {
                    override fun onSave(text: String) {}
                    override fun onUpdate(text: String) {
                        artBoard.editText(text.toString())
                    }


                })
            }
            .also {
                it.show(supportFragmentManager, "AddTextDialog")
            }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only forwards to super, so after a grant the user has to tap import again to open the
        // picker.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The bitmap may be null when the pick returned no URI. A crop goes to the background (with an
     * empty URL) or, launched on the main thread, to applyCroppedImage, depending on isBGRequest.
     */
    private fun showCropImageDialog(bitmap: Bitmap?) {
        ImageCropDialog(bitmap)
            .apply {
                setListener(object : ImageCropDialog.ImageCroppedListener {
                    override fun onCropped(bitmap: Bitmap) {
                        if (isBGRequest) setBackgroundImage(bitmap, "")
                        else CoroutineScope(
                            Dispatchers.Main
                        ).launch { applyCroppedImage(this@ArtBoardActivity, bitmap) }
                    }
                })
            }
            .also {
                it.show(supportFragmentManager, "ImageCropDialog")
            }

    }


    private fun openImagePicker() {
        // From Android 13 (TIRAMISU) image reads need READ_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) AppPermission.READ_IMAGES
            else AppPermission.READ_EXTERNAL_STORAGE

        if (
            checkPermission(
                permission
            )
        ) {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            imagePickerLauncher.launch(intent)
        } else {
            // Without the permission the picker is not opened; the user gets a toast and a
            // permission request instead.
            Toast.makeText(this@ArtBoardActivity, "Permission not granted", Toast.LENGTH_SHORT)
                .show()
            requestAllPermissions(permission)
        }
    }

    private fun showHideLayerDialog() {
        if (binding.expandableLayout.isExpanded) {
            binding.expandableLayout.collapse()
            binding.expandCardView.visibility = View.GONE
        } else {
            // Refreshed on every open, so the rows follow the canvas's current child order after
            // adds, deletes and drops.
            layerAdapter.updateList(artBoard.getAllViewList())
            binding.expandCardView.visibility = View.VISIBLE
            binding.expandableLayout.expand()
        }
    }

    private fun hideLayerDialog() {
        if (binding.expandableLayout.isExpanded) binding.expandableLayout.collapse()

    }

    private fun showAddTextDialog() {
        AddTextDialog("")
            .apply {
                setListener(object : AddTextDialog.AddTextDialogListener {
                    // Each saved entry becomes a new custom text view on the canvas; onUpdate is
                    // left empty because this dialog never edits existing text.
                    override fun onSave(text: String) {
                        text?.let {
                            binding.artBoardView.addMyView(
                                Utils.getCustomTextView(
                                    text,
                                    this@ArtBoardActivity
                                )
                            )
                        }
                    }

                    override fun onUpdate(text: String) {
                    }


                })
            }
            .also {
                it.show(supportFragmentManager, "AddTextDialog")
            }
    }

    private fun showProgressDialog() {
        ProgressDialog()
            .apply {
                setListener(object : ProgressDialog.ProgressDialogListener {
                    override fun onPressed(ok: Boolean) {
                        // Confirming runs a COMPLETED save, which ends in the preview; declining
                        // just closes the dialog.
                        if (ok) saveTemplate(TemplateStatus.COMPLETED)
                        else dismiss()
                    }
                })
            }
            .also {
                it.show(supportFragmentManager, "ProgressDialog")
            }
    }

    private fun initCanvasEditorListener() {
        artBoard.setListener(object : DraggableListener {
            override fun onPositionChanged(view: View, motionAction: MotionAction) {
            }

            // Any press or drag on the canvas collapses the layer panel.
            override fun onEventAction(action: MotionAction) {
                when (action) {
                    MotionAction.ACTION_DOWN, MotionAction.ACTION_MOVE
                    -> {
                        hideLayerDialog()
                    }

                    else -> {}
                }
            }

            override fun onEnableUndo(isEnable: Boolean) {
                Log.d(
                    "LIST_CHECK",
                    "undo ${artBoard.getUndoSize()}"
                )
                // Loaded template steps cannot be undone: with 3 template views, an undo size of 4
                // gives 3 > 3 and stays disabled, while 5 enables it.
                if (isEnable && artBoard.getUndoSize() - 1 > templateList.size) {
                    binding.headerViewNext.imgRevert.alpha = 1f
                    binding.headerViewNext.imgRevert.isEnabled = true
                } else {
                    binding.headerViewNext.imgRevert.alpha = 0.6f
                    binding.headerViewNext.imgRevert.isEnabled = false
                }
            }

            override fun onEnableRedo(isEnable: Boolean) {
                if (isEnable) {
                    binding.headerViewNext.imgForward.alpha = 1f
                    binding.headerViewNext.imgForward.isEnabled = true
                } else {
                    binding.headerViewNext.imgForward.alpha = 0.6f
                    binding.headerViewNext.imgForward.isEnabled = false
                }
            }

            override fun onLongPress(view: View) {
            }

            override fun onStickerRemove() {
                disableControllerView()
            }

            // Each branch smart-casts the view, so the matching enableControllerView overload is
            // chosen; other view types change nothing.
            override fun onViewActive(view: View) {
                if (view is TextView) {
                    enableControllerView(view)
                } else if (view is ImageView) {
                    enableControllerView(view)
                }
            }

            // Keeps the ruler and the stored default in step with pinch resizing; scale is only
            // logged.
            override fun onSizeChanged(scale: Float, view: View) {

                Log.d("SIZE", "onsizechanged $scale")

                if (view is TextView) {
                    defaultTextSize = view.textSize

                    binding.sizeView.rvView.setCurrentValue(defaultTextSize)
                } else if (view is ImageView) {
                    defaultImageSize = view.width
                    binding.sizeView.rvView.setCurrentValue(defaultImageSize.toFloat())
                }
            }

            // Keeps the rotation ruler in step with gesture rotation.
            override fun onAngleChanged(angle: Float) {
                binding.rotationView.rvView.setCurrentValue(angle)
            }
        })
    }


    /**
     * Rebuilds the strip for text, hides the background panel, mirrors the style state and swaps
     * the headers. It then loads the sliders from the view: opacity from alpha, the X and Y
     * sliders from rotationY and rotationX, and shadow from shadowDx.
     */
    private fun enableControllerView(textView: TextView) {
        updateControllerAdapter(textView)
        hideBgCategoryLayout()
        initStyleView(
            textView.isBold(),
            textView.isUnderlined(),
            textView.isItalic(),
            textView.isLowerCase(),
            textView.isUpperCase(),
            textView.textAlignment()
        )

        binding.headerViewDone.root.visibility = View.VISIBLE
        binding.headerViewNext.root.visibility = View.GONE
        binding.bottomNaViewController.root.visibility = View.VISIBLE
        binding.controllerLayout.visibility = View.VISIBLE
        binding.controlView.editBtn.visibility = View.VISIBLE
        binding.controllerLayout.isEnabled = true
        binding.bottomNavigationView.visibility = View.INVISIBLE

        defaultTextSize = textView.textSize
        binding.sizeView.rvView.setCurrentValue(defaultTextSize)
        binding.opacityView.seekBarOpacity.value = textView.alpha
        binding.dRotationView.seekBarX.value = textView.rotationY
        binding.dRotationView.seekBarY.value = textView.rotationX
        binding.shadowView.seekBarShadow.value = textView.shadowDx
        binding.rotationView.rvView.setCurrentValue(textView.rotation)

    }

    /**
     * Like the text version, but the edit button is made invisible, and only the size, rotation
     * and 3D sliders are synced from the view.
     */
    private fun enableControllerView(imageView: ImageView) {
        updateControllerAdapter(imageView)
        defaultImageSize = imageView.width
        binding.sizeView.rvView.setCurrentValue(defaultImageSize.toFloat())

        binding.headerViewDone.root.visibility = View.VISIBLE
        binding.headerViewNext.root.visibility = View.GONE
        binding.bottomNaViewController.root.visibility = View.VISIBLE
        binding.controllerLayout.visibility = View.VISIBLE
        binding.controlView.editBtn.visibility = View.INVISIBLE
        binding.bottomNavigationView.visibility = View.INVISIBLE

        binding.rotationView.rvView.setCurrentValue(imageView.rotation)
        binding.dRotationView.seekBarX.value = imageView.rotationY
        binding.dRotationView.seekBarY.value = imageView.rotationX

    }

    /**
     * Returns to the no-selection layout and closes the sticker, background and filter panels.
     */
    private fun disableControllerView() {
        binding.headerViewNext.root.visibility = View.VISIBLE
        binding.headerViewDone.root.visibility = View.INVISIBLE
        binding.bottomNavigationView.visibility = View.VISIBLE
        binding.bottomNaViewController.root.visibility = View.INVISIBLE
        binding.controllerLayout.visibility = View.INVISIBLE
        binding.controllerLayout.isEnabled = false
        hideStickerCategoryLayout()
        hideBgCategoryLayout()
        hideFilterLayout()
    }

    /**
     * notifyDataSetChanged forces a full rebind after the list is swapped. Panel 0 is shown
     * directly rather than waiting for the scroll-stop callback. scaleDownView runs 100 ms later,
     * once the strip has laid out the new items.
     */
    private fun updateControllerAdapter(view: View) {
        val list = if (view is ImageView)
            FuncsUtil.getImageControllerList()
        else FuncsUtil.getTxtControllerList()



        adapter.submitList(list)
        adapter.notifyDataSetChanged()

        pickerLayoutManager.scrollToPosition(0)
        showControllerViewAccordingToPosition(0)


        CoroutineScope(
            Dispatchers.Main
        ).launch {
            delay(100)
            pickerLayoutManager.scaleDownView()
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // System.gc only asks the runtime to collect; any exception is reported to Crashlytics and
        // printed.
        clearGarbageCollection()
    }

    private fun clearGarbageCollection() {
        try {
            System.gc()
            Runtime.getRuntime().gc()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }

    }


}
