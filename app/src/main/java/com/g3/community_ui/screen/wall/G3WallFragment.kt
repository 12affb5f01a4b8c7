/*
 * Shows the fragment_g3_wall layout with nothing bound to it; the empty companion object and the
 * empty arguments block hold no state, so the fragment reads no arguments.
 */
package com.g3.community_ui.screen.wall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.g3.community_ui.R

class G3WallFragment : Fragment() {
    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_g3_wall, container, false)
    }
}
