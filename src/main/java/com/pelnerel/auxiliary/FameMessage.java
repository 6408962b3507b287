package com.pelnerel.auxiliary;

/**
 * Screen and flow states of the game, one constant per menu or phase.
 */
public enum FameMessage {
	LOADING, // загрузка
	START_MENU, // стартовое меню
	INIT, // запуск игры
	PAUSE,
	TUTORIAL, // проигрывание короткой заставки в начале уровня до начал
	RUNING, // игровой процесес
	FAILED, // уровень провален
	FAILED_MENU, // меню проигрыша кнопки рестарта и чего тамеще...
	FAILED_MENU2, // уровень провален меню без кнопки рестарт
	EXIT, // показ рекламы при выходе
	EXIT_MENU, // меню выхода
	NEXT_LEVEL, // переход на следующий уровень
	NEXT_LEVEL_MENU, // окно при переходе на новый уровень поздравление прохождения уровней кнопыприпереходе в начало и тдтп...
	LEVELS_MENU, // меню выбора уровня, показывает дерево 2 уровней,с выбором доступных уровней
	END_ACTIVITY,
	ACCELEROMETR,
	/**
	 * NULL is an ordinary constant of this enum, not a null reference.
	 */
	LINK_MENU, GO_LINK, NULL,
	TOUCH_LEVELS, GYRO_LEVELS,
	TOUCH_EXTRIM, GYRO_EXTRIM,	HINT


}
