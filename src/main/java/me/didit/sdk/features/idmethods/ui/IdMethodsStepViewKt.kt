package me.didit.sdk.features.idmethods.ui
