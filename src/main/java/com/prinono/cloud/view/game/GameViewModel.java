package com.prinono.cloud.view.game;

public class GameViewModel {
}
