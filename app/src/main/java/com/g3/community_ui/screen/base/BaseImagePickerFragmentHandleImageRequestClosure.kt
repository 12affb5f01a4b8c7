package com.g3.community_ui.screen.base

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.g3.community_ui.R
import com.g3.community_ui.util.file.saveToInternalStorage
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BaseImagePickerFragmentHandleImageRequestClosure(
    private val intent: Intent?,
    private val fragment: BaseImagePickerFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * An intent without data skips straight to cropping whatever imageUri already holds.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 인텐트에 그림(data)이 들어있는지 확인해요
        if (intent?.data != null) {
            // imageUri is set first so that the crop step below still runs on the picked uri.
            fragment.imageUri = intent.data
            val uri = fragment.imageUri
            if (uri != null) {
                // 로딩바를 보여주어요
                val progressBar = fragment.view?.findViewById<ProgressBar>(R.id.g3_progress)
                progressBar?.visibility = View.VISIBLE

                // 실제 파일 경로를 찾아 imageUri를 바꿔요
                val realPath = withContext(Dispatchers.IO) {
                    saveToInternalStorage(fragment.requireContext(), uri)
                }

                // A null path throws here, and then the loading bar stays visible.
                val realFile = File(realPath!!)
                // From here on imageUri is a file uri for the resolved path.
                fragment.imageUri = Uri.fromFile(realFile)

                // 로딩바를 숨겨요
                progressBar?.visibility = View.GONE
            }
        }

        // Read again because the block above may have replaced imageUri.
        val uri = fragment.imageUri
        if (uri != null) {
            val options = CropImageContractOptions(
                uri, CropImageOptions(
                    // 가이드라인을 켜요
                    guidelines = CropImageView.Guidelines.ON,
                    // The output uri is the input uri, so the cropped image is written over the
                    // source.
                    customOutputUri = uri
                )
            )

            // 그림 자르기 화면을 열어요
            fragment.cropLauncher.launch(options)
        }
    }
}
