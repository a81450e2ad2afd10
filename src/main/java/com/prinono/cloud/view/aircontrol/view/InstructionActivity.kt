package com.prinono.cloud.view.aircontrol.view

import android.os.Bundle
import android.view.LayoutInflater

import com.ld.playstream.databinding.ActivityInstructionBinding
import com.ld.projectcore.base.LDActivity

/**
 * Instruction screen; its open button only closes it.
 */
class InstructionActivity : LDActivity<ActivityInstructionBinding>() {
    override fun onCreateViewBinding(inflater: LayoutInflater): ActivityInstructionBinding {
        return ActivityInstructionBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    fun initViews() {

        // The toolbar title is set from a fixed literal.
        binding.titleBar.tvCenter.setText("我是标题")

        binding.tvOpen.setOnClickListener {
            finish()
        }
    }
}
