package com.google.firebase.ml.vision.label;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.LinkedList;
import java.util.List;

/**
 * Filters the labels of a task by the labeler's confidence threshold, as a {@link Continuation}.
 */
final class ConfidenceThresholdFilter implements Continuation {
    // Labeler whose options hold the confidence threshold.
    private final FirebaseVisionImageLabeler labeler;

    ConfidenceThresholdFilter(FirebaseVisionImageLabeler labeler) {
        this.labeler = labeler;
    }

    @Override
    public final Object then(@NonNull Task task) throws Exception {
        // getResult rethrows if the task failed, so the filter runs only on a successful list of
        // labels.
        List<FirebaseVisionImageLabel> firebaseVisionImageLabels = (List) task.getResult();
        // A new list is returned; the task's own list is left unchanged.
        List<FirebaseVisionImageLabel> filteredLabels = new LinkedList<>();

        for (FirebaseVisionImageLabel label : firebaseVisionImageLabels) {
            // Keeps labels at or above the confidence threshold.
            if (Float.compare(label.getConfidence(),
                    labeler.options.getConfidenceThreshold()) >= 0) {
                filteredLabels.add(label);
            }
        }

        return filteredLabels;
    }
}
