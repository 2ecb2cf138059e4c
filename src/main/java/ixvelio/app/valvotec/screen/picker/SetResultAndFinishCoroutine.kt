/*
 * Returns the chosen image to the caller: it puts the URI in the data of an empty result Intent,
 * sets RESULT_OK and finishes the activity.
 */
package ixvelio.app.valvotec.screen.picker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class SetResultAndFinishCoroutine(
    private val activity: ImagePickerActivity,
    private val resultUri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = Intent()
        result.data = resultUri
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }
}
