package com.raltatia.wordblitz.iap
