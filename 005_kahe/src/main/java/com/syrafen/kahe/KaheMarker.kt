package com.syrafen.kahe

/**
 * 标记类
 */
class KaheMarker
